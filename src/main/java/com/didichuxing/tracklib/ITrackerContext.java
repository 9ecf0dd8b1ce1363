/*
 * Host-implemented; returns the gateway app key and secret as plain strings.
 */
package com.didichuxing.tracklib;

/**
 * The host's gateway credentials.
 */
public interface ITrackerContext {
    String getAppKey();

    String getAppSecret();
}
