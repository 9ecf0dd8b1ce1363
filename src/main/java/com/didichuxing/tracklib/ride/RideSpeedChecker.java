/*
 * Collects ride locations, dropping null ones and those whose accuracy value exceeds
 * SafeRideConfig's limit, then judges the batch by speed: getValidLocations sets the valid flag
 * that isValid later reports, so call it first.
 */
package com.didichuxing.tracklib.ride;

import com.didichuxing.tracklib.ILocation;

import java.util.ArrayList;
import java.util.List;

public class RideSpeedChecker {

    public RideSpeedChecker() {
        locations = new ArrayList<>(10);
    }

    private List<ILocation> locations;

    /**
     * Stays false until getValidLocations runs.
     */
    private boolean valid;

    public void addLocation(ILocation loc) {
        if (loc == null) {
            return;
        }
        if (loc.getAccuracy() > SafeRideConfig.getInstance().getLocAccuracy()) {
            return;
        }
        locations.add(loc);
    }

    public void clearLocations() {
        locations.clear();
    }

    /**
     * Speeds are multiplied by 3.6, the m/s to km/h factor. Example: 2 and 5 m/s give 7.2 and 18
     * km/h, averaging 12.6, which is not below the default minimum of 10, so the list is returned.
     * One location over the maximum clears valid but is still kept. The internal list itself is
     * returned, so a later clearLocations empties it.
     */
    public List<ILocation> getValidLocations() {
        valid = true;
        if (locations.isEmpty()) {
            valid = false;
            return locations;
        }
        double sumSpeed = 0;
        for (ILocation loc : locations) {
            if (loc.getSpeed() * 3.6 > SafeRideConfig.getInstance().getSpeedMaxKmh()) {
                valid = false;
            }
            sumSpeed += loc.getSpeed() * 3.6;
        }
        double averageSpeed = sumSpeed / locations.size();
        if (averageSpeed < SafeRideConfig.getInstance().getSpeedMinKmh()) {
            valid = false;
            return new ArrayList<>(); // 平均速度过低，也不计入行程，全部扔掉
        }
        return locations;
    }

    public boolean isValid() {
        return valid;
    }


}
