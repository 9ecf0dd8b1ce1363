// Stand-in for the location SDK's manager: keeps the last fix it was fed.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

public class LocationManager {
    private static volatile LocationManager instance;
    private volatile DIDILocation lastKnownLocation;

    private LocationManager() {
    }

    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    /** The last fix received, or null when there is none. */
    public DIDILocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    /** Takes a fix from the location engine (or a test). */
    public void onLocationChanged(DIDILocation location) {
        lastKnownLocation = location;
    }
}
