// Stand-in for the map SDK's position model.
package com.didi.common.map.model;

public class LatLng {
    public final double latitude;
    public final double longitude;
    public final double altitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, 0d);
    }

    public LatLng(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}
