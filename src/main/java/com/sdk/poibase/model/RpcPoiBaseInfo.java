/*
 * Holds a POI's coordinates, city, country, names and tags as public fields.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoiBaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public String displayname;
    public String address;
    public String addressAll;
    public String poi_id;
    public int countryId;
    public String countryCode;
    public String srctag;
    public String specialPoiTag;

    @Override
    public String toString() {
        // The text covers only poi_id, displayname, address, lat, lng, city_id and city_name;
        // addressAll, countryId, countryCode, srctag and specialPoiTag are left out.
        return "RpcPoiBaseInfo{poi_id='" + poi_id + "', displayname='" + displayname + "', address='" + address
                + "', lat=" + lat + ", lng=" + lng + ", city_id=" + city_id + ", city_name='" + city_name + "'}";
    }
}
