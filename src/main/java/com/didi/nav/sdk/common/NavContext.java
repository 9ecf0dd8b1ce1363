package com.didi.nav.sdk.common;

/**
 * The navigation session that nav views belong to.
 */
public class NavContext {
}
