/*
 * Each user action becomes one postRecord or loadRecords call on a private AddressModelImpl. Add
 * and save post the POI with no callback, while delete and state changes refresh the list silently
 * once errno is 0. Loads either show the progress dialog or not, and the batch switch rolls the
 * switch back through setSwitchBtn when the change fails. Every callback runs on the main thread,
 * so view updates need no handoff.
 */
package com.sdk.address.address.poiselect;

import android.content.Context;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.model.AddressModelImpl;
import com.sdk.address.address.view.SearchRecordView;
import com.sdk.address.util.NetErrorUtil;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the user's search records over the address API.
 */
public class SearchRecordPresenter implements PoiSelectPresenter {
    /**
     * Package-private, so SearchRecordBatchPresenter and the callback classes reach the view and
     * context directly.
     */
    SearchRecordView view;
    Context context;
    /**
     * Built in the constructor from context and isBeta, so the beta or release host is fixed per
     * presenter unless setBaseUrl overrides it.
     */
    final AddressModelImpl model;

    public SearchRecordPresenter(Context context, SearchRecordView view, boolean isBeta) {
        this.context = context;
        this.view = view;
        this.model = new AddressModelImpl(context, isBeta);
    }

    @Override
    public void addRecord(PoiSelectParam param, RpcPoi rpcPoi) {
        // No callback is passed, so the answer is dropped whether it succeeds or fails, and the
        // list is not refreshed.
        model.postRecord(AddressModelImpl.PATH_RECORD_ADD, param, Collections.singletonMap("poi", rpcPoi), null);
    }

    @Override
    public void saveRecord(PoiSelectParam param, RpcPoi rpcPoi) {
        model.postRecord(AddressModelImpl.PATH_RECORD_SAVE, param, Collections.singletonMap("poi", rpcPoi), null);
    }

    @Override
    public void deleteRecord(PoiSelectParam param, RpcPoi rpcPoi) {
        // Posts {"poi": rpcPoi}; on errno 0 the list refreshes without a dialog.
        postThenRefresh(AddressModelImpl.PATH_RECORD_DELETE, param, Collections.singletonMap("poi", rpcPoi));
    }

    @Override
    public void updateRecordState(PoiSelectParam param, String data, boolean enabled) {
        Map<String, Object> body = new HashMap<>();
        // For example, enabled true posts {"data": data, "enabled": 1}.
        body.put("data", data);
        body.put("enabled", enabled ? 1 : 0);
        postThenRefresh(AddressModelImpl.PATH_RECORD_STATE, param, body);
    }

    /** Loads the records behind the progress dialog. */
    @Override
    public void loadRecords(PoiSelectParam param) {
        view.showProgressDialog(true);
        fetchRecords(param, true);
    }

    /** Loads the records silently. */
    @Override
    public void refreshRecords(PoiSelectParam param) {
        fetchRecords(param, false);
    }

    @Override
    public void setRecordBatchSwitch(PoiSelectParam param, boolean isOpen, SearchRecordSwitchView switchView) {
        view.showProgressDialog(true);
        model.postRecord(AddressModelImpl.PATH_RECORD_SWITCH, param, switchBody(isOpen),
                new BatchSwitchCallback(this, isOpen, param, switchView));
    }

    /**
     * Shared with SearchRecordBatchPresenter, so both send {"switch":1} to open and {"switch":0}
     * to close.
     */
    static Map<String, Object> switchBody(boolean isOpen) {
        return Collections.singletonMap("switch", isOpen ? 1 : 0);
    }

    private void fetchRecords(PoiSelectParam param, final boolean withDialog) {
        model.loadRecords(param, new HttpCallback<RpcRecSug>() {
            @Override
            public void onSuccess(RpcRecSug result) {
                // withDialog pairs this dismiss with the show in loadRecords; refreshRecords never
                // shows a dialog.
                if (withDialog) {
                    view.dismissProgressDialog();
                }
                // A null result or a nonzero errno shows an empty list (null) and the generic
                // error toast.
                boolean ok = result != null && result.errno == 0;
                view.showRecords(ok ? result.rec_poi_list : null);
                if (!ok) {
                    ToastHelper.showToast(context, R.string.poi_one_address_error_message);
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (withDialog) {
                    view.dismissProgressDialog();
                }
                // A failed load also clears the list, and toastError picks the toast by the kind
                // of error.
                view.showRecords(null);
                toastError(e);
            }
        });
    }

    private void postThenRefresh(String path, final PoiSelectParam param, Map<String, ?> body) {
        // The body is copied into a HashMap<String, Object> because a Map<String, ?> is not
        // accepted where postRecord expects Map<String, Object>. Callers pass singleton maps
        // holding an RpcPoi.
        model.postRecord(path, param, new HashMap<String, Object>(body), new HttpCallback<HttpResultBase>() {
            @Override
            public void onSuccess(HttpResultBase result) {
                // Only errno 0 refreshes. A null result or any other errno shows the generic error
                // toast and leaves the list as it is.
                if (result != null && result.errno == 0) {
                    refreshRecords(param);
                } else {
                    ToastHelper.showToast(context, R.string.poi_one_address_error_message);
                }
            }

            @Override
            public void onFailure(IOException e) {
                toastError(e);
            }
        });
    }

    private void toastError(IOException e) {
        // NetErrorUtil.isNetError decides between the network message and the generic one.
        ToastHelper.showToast(context, NetErrorUtil.isNetError(e) ? R.string.poi_one_address_error_net
                : R.string.poi_one_address_error_message);
    }

    /**
     * Handles the result of a batch open or close of search records. isOpen is the state the user
     * asked for.
     */
    static class BatchSwitchCallback implements HttpCallback<HttpResultBase> {
        /**
         * The fields are fixed when the callback is created, so each callback answers for the
         * switch tap that made it, even if the user taps again.
         */
        final SearchRecordPresenter presenter;
        final boolean isOpen;
        final PoiSelectParam param;
        final SearchRecordSwitchView switchView;

        BatchSwitchCallback(SearchRecordPresenter presenter, boolean isOpen, PoiSelectParam param, SearchRecordSwitchView switchView) {
            this.presenter = presenter;
            this.isOpen = isOpen;
            this.param = param;
            this.switchView = switchView;
        }

        @Override
        public void onSuccess(HttpResultBase result) {
            this.presenter.view.dismissProgressDialog();
            // A null body counts as a failure, the same as a nonzero errno.
            if (result == null || result.errno != 0) {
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
            // The dialog was dismissed above, so this refresh runs silently;
            // SearchRecordBatchPresenter reloads with the dialog instead.
            this.presenter.refreshRecords(this.param);
        }

        @Override
        public void onFailure(IOException e) {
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
}
