/*
 * Changes only what follows a batch switch. The request and body are the same as in
 * SearchRecordPresenter, but BatchSwitchReloadCallback reloads with loadRecords, so the progress
 * dialog shows again while the list loads. All other record operations are inherited unchanged.
 */
package com.sdk.address.address.poiselect;

import android.content.Context;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.model.AddressModelImpl;
import com.sdk.address.address.view.SearchRecordView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;

/**
 * Search records on the batch page: after a batch open/close the list reloads behind the progress
 * dialog.
 */
public class SearchRecordBatchPresenter extends SearchRecordPresenter {

    public SearchRecordBatchPresenter(Context context, SearchRecordView view, boolean isBeta) {
        super(context, view, isBeta);
    }

    @Override
    public void setRecordBatchSwitch(PoiSelectParam param, boolean isOpen, SearchRecordSwitchView switchView) {
        // The callback dismisses this dialog on every outcome, before any reload shows it again.
        view.showProgressDialog(true);
        // switchBody is the inherited static helper, so both presenters post the same {"switch":1}
        // or {"switch":0} body.
        model.postRecord(AddressModelImpl.PATH_RECORD_SWITCH, param, switchBody(isOpen),
                new BatchSwitchReloadCallback(this, isOpen, param, switchView));
    }

    /**
     * Handles outcomes the same way as the batch switch in SearchRecordPresenter, but a successful
     * change reloads with loadRecords.
     */
    static class BatchSwitchReloadCallback implements HttpCallback<HttpResultBase> {
        /**
         * Typed as the batch subclass. Its view and context fields are package-private in
         * SearchRecordPresenter and are read directly here.
         */
        final SearchRecordBatchPresenter presenter;
        final boolean isOpen;
        final PoiSelectParam param;
        final SearchRecordSwitchView switchView;

        BatchSwitchReloadCallback(SearchRecordBatchPresenter presenter, boolean isOpen, PoiSelectParam param, SearchRecordSwitchView switchView) {
            this.presenter = presenter;
            this.isOpen = isOpen;
            this.param = param;
            this.switchView = switchView;
        }

        @Override
        public void onSuccess(HttpResultBase result) {
            // The progress dialog is dismissed first on every path.
            this.presenter.view.dismissProgressDialog();
            // errno 0 passes. A null result, such as one parsed from an empty response body, or
            // any nonzero errno takes the failure path.
            if (result == null || result.errno != 0) {
                if (this.isOpen) {
                    ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_open_fail);
                } else {
                    ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_close_fail);
                }
                // The switch goes back to its state before the toggle.
                this.switchView.setSwitchBtn(!this.isOpen);
                return;
            }
            // Only opening gets a success toast. Closing stays silent.
            if (this.isOpen) {
                ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_success);
            }
            // For example, an open answered with errno 0 shows the success toast, then loadRecords
            // brings back the dialog that was just dismissed and fetches the list again.
            this.presenter.loadRecords(this.param);
        }

        @Override
        public void onFailure(IOException e) {
            this.presenter.view.dismissProgressDialog();
            // Unlike onSuccess, the rollback here comes before the toast; the user sees the same
            // result either way.
            this.switchView.setSwitchBtn(!this.isOpen);
            if (this.isOpen) {
                ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_open_fail);
            } else {
                ToastHelper.showToast(this.presenter.context, R.string.search_record_batch_close_fail);
            }
        }
    }
}
