/*
 * Holds the POI of one stop. toString nests RpcPoi.toString, which in turn prints the base info,
 * so one call shows the whole chain.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;

/**
 * One way point of a trip.
 */
public class WayPointDataPair implements Serializable {
    private static final long serialVersionUID = 1L;

    public RpcPoi rpcPoi;

    @Override
    public String toString() {
        return "WayPointDataPair{rpcPoi=" + rpcPoi + '}';
    }
}
