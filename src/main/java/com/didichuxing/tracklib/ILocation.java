package com.didichuxing.tracklib;

/**
 * A location fix.
 */
public interface ILocation {
    /** Accuracy radius in metres. */
    float getAccuracy();

    /** Speed in m/s. */
    float getSpeed();
}
