/*
 * Declares an empty generic interface; implementing it requires no methods.
 */
package com.didi.nav.sdk.driver;

public interface BaseListener<T> {
}
