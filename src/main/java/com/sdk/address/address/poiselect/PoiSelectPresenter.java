/*
 * Declares presenter operations on search records for a PoiSelectParam: adding, deleting and
 * saving a given RpcPoi, loading and refreshing the list, updating record state from a string, and
 * a batch switch that also takes a SearchRecordSwitchView.
 */
package com.sdk.address.address.poiselect;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface PoiSelectPresenter {
    void addRecord(PoiSelectParam poiSelectParam, RpcPoi rpcPoi);

    void deleteRecord(PoiSelectParam poiSelectParam, RpcPoi rpcPoi);

    void loadRecords(PoiSelectParam poiSelectParam);

    void refreshRecords(PoiSelectParam poiSelectParam);

    void saveRecord(PoiSelectParam poiSelectParam, RpcPoi rpcPoi);

    void setRecordBatchSwitch(PoiSelectParam poiSelectParam, boolean isOpen, SearchRecordSwitchView searchRecordSwitchView);

    void updateRecordState(PoiSelectParam poiSelectParam, String data, boolean enabled);
}
