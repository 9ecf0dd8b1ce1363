/*
 * Lets TrackLogger.trim age any queued item by comparing its timestamp with the current wall-clock
 * time.
 */
package com.didichuxing.tracklib.model;

/**
 * An item stamped with the epoch milliseconds it was taken at.
 */
public interface TimedItem {
    long getTimeStamp();
}
