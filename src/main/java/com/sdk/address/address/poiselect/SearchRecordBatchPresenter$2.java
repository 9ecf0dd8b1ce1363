package com.sdk.address.address.poiselect;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;

/**
 * Handles outcomes the same way as the batch switch in SearchRecordPresenter, but a successful
 * change reloads with loadRecords.
 */
class SearchRecordBatchPresenter$2 implements HttpCallback<HttpResultBase> {
	final SearchRecordBatchPresenter presenter;
	final boolean isOpen;
	final PoiSelectParam param;
	final SearchRecordSwitchView switchView;

	SearchRecordBatchPresenter$2(SearchRecordBatchPresenter searchRecordBatchPresenter, boolean isOpen, PoiSelectParam poiSelectParam, SearchRecordSwitchView searchRecordSwitchView) {
		this.presenter = searchRecordBatchPresenter;
		this.isOpen = isOpen;
		this.param = poiSelectParam;
		this.switchView = searchRecordSwitchView;
	}

	@Override
	public void onSuccess(HttpResultBase httpResultBase) {
		// The progress dialog is dismissed first on every path.
		this.presenter.view.dismissProgressDialog();
		if (httpResultBase == null || httpResultBase.errno != 0) {
			if (this.isOpen) {
				ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_open_fail);
			} else {
				ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_close_fail);
			}
			// isOpen ^ true equals !isOpen, so the switch goes back to its state before the
			// toggle.
			this.switchView.setSwitchBtn(this.isOpen ^ true);
			return;
		}
		// Only opening gets a success toast. Closing stays silent.
		if (this.isOpen) {
			ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_success);
		}
		this.presenter.loadRecords(this.param);
	}

	@Override
	public void onFailure(IOException iOException) {
		this.presenter.view.dismissProgressDialog();
		this.switchView.setSwitchBtn(this.isOpen ^ true);
		if (this.isOpen) {
			ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_open_fail);
		} else {
			ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_close_fail);
		}
	}
}
