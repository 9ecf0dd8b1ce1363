/*
 * A marker interface with no methods; extending Serializable lets implementations be serialized.
 */
package com.sdk.poibase;

import java.io.Serializable;

public interface SearchCallback extends Serializable {
}
