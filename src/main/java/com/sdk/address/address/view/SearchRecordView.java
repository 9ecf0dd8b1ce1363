/*
 * Declares the calls a presenter makes to show progress while records load and then hand over the
 * list, which holds RpcPoi entries like RpcRecSug.rec_poi_list.
 */
package com.sdk.address.address.view;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * The search-record page driven by SearchRecordPresenter; records may be null when loading failed.
 */
public interface SearchRecordView {
    void showProgressDialog(boolean cancelable);

    void dismissProgressDialog();

    void showRecords(ArrayList<RpcPoi> records);
}
