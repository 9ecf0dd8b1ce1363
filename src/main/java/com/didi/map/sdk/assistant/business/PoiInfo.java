/*
 * Declares how a point of interest offers its title, position, base info, address, snippet and
 * category, and lets callers toggle address visibility, refresh the address and clear it.
 */
package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.DoneCallback;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * A poi the assistant talks about. Results may be null.
 */
public interface PoiInfo {
    String getTitle();

    Latlng getLatLng();

    RpcPoiBaseInfo getPoiBaseInfo();

    void setPoiBaseInfo(boolean isAnnotation);

    String getAddress();

    void setAddressVisible(boolean isVisible);

    /**
     * Completion is reported through doneCallback instead of a return value.
     */
    void updateAddress(boolean isAnnotation, DoneCallback doneCallback);

    String getSnippet();

    void clear();

    String getCategory();
}
