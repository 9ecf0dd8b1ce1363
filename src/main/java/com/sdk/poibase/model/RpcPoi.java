/*
 * A Serializable POI wrapper. The no-argument constructor leaves base_info null, and toString then
 * prints base_info=null; searchId appears in quotes.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoi implements Serializable {
    private static final long serialVersionUID = 1L;

    public RpcPoiBaseInfo base_info;
    public String searchId;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + ", searchId='" + searchId + "'}";
    }
}
