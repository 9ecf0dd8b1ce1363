/*
 * Bundles the settings a POI page needs into one Serializable object. Its fields are public and
 * mostly start at zero, null or false; showSelectCity, canSelectCity and isDisplayTrafficReport
 * start true, so a caller must clear them to turn those features off. The callback fields use
 * interfaces that extend Serializable, so the object serializes when their implementations do. The
 * city list sits behind a setter and getter that store and return the caller's list reference.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Parameters of the POI select and search-record pages; PoiParamConverter maps them to and from AddressParam.
 */
public class PoiSelectParam<A, C> implements Serializable {
    private static final long serialVersionUID = 1L;

    public int city_id;
    public String departure_time;
    public String query;
    public String order_type;
    public String assist;
    public String mansearch;
    public String is_no_cache;
    public String is_test;
    public int productid;
    public String accKey;
    public String mapType;
    public String coordinateType;
    public String requesterType;
    public RpcPoiBaseInfo currentAddress;
    public PoiSelectPointPair startPoiAddressPair;
    public int addressType;
    public boolean showSelectCity = true;
    public boolean canSelectCity = true;
    public boolean isCrossCity;
    public boolean showAllCity;
    public float fontScale;
    public boolean hideHomeCompany;
    public boolean isGlobalRequest;
    public String searchHint;
    public String passengerType;
    public boolean isDisplayTrafficReport = true;
    public ManagerCallback managerCallback;
    public GetUserInfoCallback getUserInfoCallback;
    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;

    private ArrayList<C> cities;

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * A pair whose rpcPoi is null counts as no start point, the same as a missing pair.
     */
    public boolean hasStartPoi() {
        return startPoiAddressPair != null && startPoiAddressPair.rpcPoi != null;
    }
}
