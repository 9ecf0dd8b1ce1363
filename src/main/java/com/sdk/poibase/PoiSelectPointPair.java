/*
 * Pairs a POI with its role on the page. The constructor sets only rpcPoi, so addressType stays 0
 * until the caller assigns it.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;

/**
 * A POI with its role on the page: addressType 1 departure, 2 destination.
 */
public class PoiSelectPointPair implements Serializable {
    private static final long serialVersionUID = 1L;

    public RpcPoi rpcPoi;
    public int addressType;

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }
}
