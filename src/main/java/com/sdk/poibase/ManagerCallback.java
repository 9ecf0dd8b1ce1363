/*
 * A marker interface with no methods, Serializable because PoiSelectParam keeps one.
 */
package com.sdk.poibase;

import java.io.Serializable;

public interface ManagerCallback extends Serializable {
}
