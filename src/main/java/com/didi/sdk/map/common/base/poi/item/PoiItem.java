/*
 * Wraps one RpcPoi for display on the map. The reference is fixed at construction and may be null.
 */
package com.didi.sdk.map.common.base.poi.item;

import com.sdk.poibase.model.RpcPoi;

/**
 * A poi shown on the map.
 */
public class PoiItem {
    private final RpcPoi rpcPoi;

    public PoiItem(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    public RpcPoi getRpcPoi() {
        return rpcPoi;
    }
}
