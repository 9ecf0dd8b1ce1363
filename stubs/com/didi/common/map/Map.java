// Stand-in for the map SDK's map object: keeps the camera position it was moved to.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;

public class Map {
    private CameraPosition cameraPosition;

    /** The last camera position given, or null before any. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraPosition position) {
        this.cameraPosition = position;
    }
}
