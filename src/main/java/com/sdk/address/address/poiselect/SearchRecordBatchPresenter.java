package com.sdk.address.address.poiselect;

import android.content.Context;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.model.AddressModelImpl;
import com.sdk.address.address.view.SearchRecordView;
import com.sdk.poibase.PoiSelectParam;

/**
 * Search records on the batch page: after a batch open/close the list reloads behind the progress
 * dialog. No anonymous classes here: SearchRecordBatchPresenter$2 is a named class of the first commit.
 */
public class SearchRecordBatchPresenter extends SearchRecordPresenter {

    public SearchRecordBatchPresenter(Context context, SearchRecordView view, boolean isBeta) {
        super(context, view, isBeta);
    }

    @Override
    public void setRecordBatchSwitch(PoiSelectParam param, boolean isOpen, SearchRecordSwitchView switchView) {
        view.showProgressDialog(true);
        model.postRecord(AddressModelImpl.PATH_RECORD_SWITCH, param, switchBody(isOpen),
                new SearchRecordBatchPresenter$2(this, isOpen, param, switchView));
    }
}
