// Stand-in for the map SDK's camera position (the point the camera looks at).
package com.didi.common.map.model;

public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
