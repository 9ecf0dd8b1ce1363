/*
 * Holds a city's id, name and position; lat and lng are float, so copying RpcPoiBaseInfo's double
 * coordinates into them loses precision.
 */
package com.sdk.poibase.model.city;

import java.io.Serializable;

public class RpcCity implements Serializable {
    private static final long serialVersionUID = 1L;

    public int cityId;
    public String name;
    public float lat;
    public float lng;
}
