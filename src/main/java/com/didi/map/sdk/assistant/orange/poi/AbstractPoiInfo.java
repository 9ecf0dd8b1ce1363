/*
 * Supplies empty PoiInfo implementations that return null or do nothing, so a subclass overrides
 * only the members it needs.
 */
package com.didi.map.sdk.assistant.orange.poi;

import com.didi.map.sdk.assistant.business.PoiInfo;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.didi.map.sdk.assistant.DoneCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * Callers get null from each getter here unless the concrete subclass overrides it.
 */
public abstract class AbstractPoiInfo implements PoiInfo {

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Latlng getLatLng() {
        return null;
    }

    @Override
    public RpcPoiBaseInfo getPoiBaseInfo() {
        return null;
    }

    @Override
    public void setPoiBaseInfo(boolean isAnnotation) {

    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public void setAddressVisible(boolean isVisible) {

    }

    /**
     * The done callback is not invoked in this default, so anything waiting on it depends on a
     * subclass override.
     */
    @Override
    public void updateAddress(boolean isAnnotation, DoneCallback doneCallback) {

    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public void clear() {

    }

    @Override
    public String getCategory() {
        return null;
    }

}
