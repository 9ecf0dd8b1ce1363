/*
 * A marker interface with no methods; extending Serializable lets implementations travel inside
 * serialized objects.
 */
package com.sdk.poibase;

import java.io.Serializable;

public interface CommonAddressCallback extends Serializable {
}
