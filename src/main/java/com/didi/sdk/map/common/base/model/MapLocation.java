/*
 * Mutable position with public fields, all of which default to 0.
 */
package com.didi.sdk.map.common.base.model;

public class MapLocation {
    public double latitude;
    public double longitude;
    public double altitude;
}
