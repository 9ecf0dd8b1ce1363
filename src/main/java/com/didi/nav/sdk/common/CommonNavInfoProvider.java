package com.didi.nav.sdk.common;

/**
 * Navigation info shared by every nav scene; nothing is required of an implementation.
 */
public interface CommonNavInfoProvider {
}
