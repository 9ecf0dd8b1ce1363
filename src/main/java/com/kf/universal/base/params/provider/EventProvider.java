package com.kf.universal.base.params.provider;

/**
 * Marks a host object that receives the pay SDK's events.
 */
public interface EventProvider {
}
