package com.sdk.address.address.poiselect;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;

/**
 * Handles the result of a batch open or close of search records. isOpen is the state the user
 * asked for.
 */
class SearchRecordPresenter$7 implements HttpCallback<HttpResultBase> {
	final SearchRecordPresenter presenter;
	final boolean isOpen;
	final PoiSelectParam param;
	final SearchRecordSwitchView switchView;

	SearchRecordPresenter$7(SearchRecordPresenter searchRecordPresenter, boolean isOpen, PoiSelectParam poiSelectParam, SearchRecordSwitchView searchRecordSwitchView) {
		this.presenter = searchRecordPresenter;
		this.isOpen = isOpen;
		this.param = poiSelectParam;
		this.switchView = searchRecordSwitchView;
	}

	@Override
	public void onSuccess(HttpResultBase httpResultBase) {
		this.presenter.view.dismissProgressDialog();
		// A null body counts as a failure, the same as a nonzero errno.
		if (httpResultBase == null || httpResultBase.errno != 0) {
			if (this.isOpen) {
				ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_open_fail);
			} else {
				ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_close_fail);
			}
			// Roll the switch back to its previous state
			this.switchView.setSwitchBtn(!this.isOpen);
			return;
		}
		// Only opening gets a success toast. A successful close stays silent and just refreshes.
		if (this.isOpen) {
			ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_success);
		}
		this.presenter.refreshRecords(this.param);
	}

	@Override
	public void onFailure(IOException iOException) {
		this.presenter.view.dismissProgressDialog();
		// An IO failure undoes the toggle, the same as a server-side error.
		this.switchView.setSwitchBtn(!this.isOpen);
		if (this.isOpen) {
			ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_open_fail);
		} else {
			ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_close_fail);
		}
	}
}
