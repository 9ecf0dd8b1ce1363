/*
 * Process-wide holder of the chosen map vendor id.
 */
package com.didi.sdk.map.vendor;

/**
 * Keeps the id of the map vendor the app picked ("" until one is set).
 */
public class MapVendorManager {
    private static final MapVendorManager INSTANCE = new MapVendorManager();

    /**
     * volatile makes a value set on one thread visible to reads on the others.
     */
    private volatile String currentVendor = "";

    private MapVendorManager() {
    }

    public static MapVendorManager getInstance() {
        return INSTANCE;
    }

    public String getCurrentVendor() {
        return currentVendor;
    }

    public void setCurrentVendor(String vendor) {
        // Storing null as "" means getCurrentVendor never returns null.
        currentVendor = vendor == null ? "" : vendor;
    }
}
