/*
 * Immutable pairing of a position with the name of its coordinate system.
 */
package com.didi.sdk.map.common.base.model;

import com.didi.common.map.model.LatLng;

/**
 * A position tagged with its coordinate system (e.g. "gcj02"); the position may be null.
 */
public class CoordinatePoint {
    private final LatLng latLng;
    private final String coordinateType;

    /**
     * Neither argument is checked, so either getter may return null.
     */
    public CoordinatePoint(LatLng latLng, String coordinateType) {
        this.latLng = latLng;
        this.coordinateType = coordinateType;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getCoordinateType() {
        return coordinateType;
    }
}
