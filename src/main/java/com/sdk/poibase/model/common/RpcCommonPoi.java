/*
 * Holds one common address. Its names differ from RpcPoiBaseInfo's (latitude/lat, cityId/city_id,
 * countryID/countryId, srcTag/srctag), so any mapping between them must pair the fields by hand.
 */
package com.sdk.poibase.model.common;

public class RpcCommonPoi {
    public String name;
    public String displayName;
    public String address;
    public String addressDetail;
    public double latitude;
    public double longitude;
    public int cityId;
    public String cityName;
    public String poi_id;
    public int countryID;
    public String countryCode;
    public String searchId;
    public String srcTag;
    public String specialPoiTag;
}
