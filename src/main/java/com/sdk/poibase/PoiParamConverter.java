/*
 * Translates between the two point-of-interest request parameter types, AddressParam and
 * PoiSelectParam, and writes country data into lists of RpcPoi results. The two converters copy
 * the same fields in opposite directions, so a field added to one usually belongs in the other as
 * well. The only structural difference is the target address: AddressParam holds it directly,
 * while PoiSelectParam holds it inside a start point pair. All methods are static and keep no
 * state, and the country helpers change the passed RpcPoi objects in place.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class PoiParamConverter {

    /**
     * Maps address type 3 to 1, 4 to 2 and anything else to -1.
     */
    public static int toAddressTypeCode(AddressParam param) {
        return param.addressType == 3 ? 1 : param.addressType == 4 ? 2 : -1;
    }

    /**
     * Same mapping as the AddressParam overload, read from PoiSelectParam; for example an
     * addressType of 4 yields 2 and 5 yields -1. A null param throws, since the field is read
     * directly.
     */
    public static int toAddressTypeCode(PoiSelectParam param) {
        return param.addressType == 3 ? 1 : param.addressType == 4 ? 2 : -1;
    }



    /**
     * 处理多类型poi国家id信息
     */
    public static void setCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>... pois) {
        // A null varargs array leaves everything untouched; a null list is skipped at the next
        // check, and an RpcPoi without base_info is skipped below, so only entries with base_info
        // receive both countryId and countryCode.
        if (pois == null) {
            return;
        }
        for (ArrayList<RpcPoi> poiList : pois) {
            if (poiList == null) {
                continue;
            }
            for (RpcPoi rpcPoi : poiList) {
                if (rpcPoi.base_info != null) {
                    rpcPoi.base_info.countryId = countryId;
                    rpcPoi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * Writes countryId and countryCode into each RpcPoi's base_info the same way setCountryInfo
     * does, with the same skipping of a null array, null lists and missing base_info.
     */
    public static void setCountryInfoForLists(int countryId, String countryCode, ArrayList<RpcPoi>... pois) {
        if (pois == null) {
            return;
        }
        for (ArrayList<RpcPoi> list : pois) {
            if (list == null) {
                continue;
            }
            for (RpcPoi poi : list) {
                if (poi.base_info != null) {
                    poi.base_info.countryId = countryId;
                    poi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * AddressParam 到 PoiSelectParam 转换
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam addressParam) {
        // A null source yields null rather than an empty PoiSelectParam, so callers must check the
        // result.
        if (addressParam == null) {
            return null;
        }
        PoiSelectParam param = new PoiSelectParam<>();
        param.city_id = addressParam.city_id;
        param.departure_time = addressParam.departure_time;
        param.query = addressParam.query;
        param.order_type = addressParam.order_type;
        param.assist = addressParam.assist;
        param.mansearch = addressParam.mansearch;
        param.is_no_cache = addressParam.is_no_cache;
        param.is_test = addressParam.is_test;
        param.productid = addressParam.productid;
        param.accKey = addressParam.accKey;
        param.mapType = addressParam.mapType;
        param.coordinateType = addressParam.coordinate_type;
        param.requesterType = addressParam.requester_type;
        param.currentAddress = addressParam.currentAddress;
        // The single target address becomes the start point: it is wrapped in a new RpcPoi and
        // then in a PoiSelectPointPair, which toAddressParam reads back through
        // startPoiAddressPair.rpcPoi.base_info.
        RpcPoi rpcPoi = new RpcPoi(addressParam.targetAddress);
        param.startPoiAddressPair = new PoiSelectPointPair(rpcPoi);
        param.addressType = addressParam.addressType;
        param.showSelectCity = addressParam.showSelectCity;
        param.canSelectCity = addressParam.canSelectCity;
        param.isCrossCity = addressParam.isCrossCity;
        param.showAllCity = addressParam.showAllCity;
        param.fontScale = addressParam.fontScale;
        param.hideHomeCompany = addressParam.hideHomeCompany;
        param.isGlobalRequest = addressParam.isGlobalRequest;
        param.searchHint = addressParam.searchHint;
        param.passengerType = addressParam.passengerType;
        // Callbacks are assigned by reference, so both parameter objects point at the same
        // callback instances.
        param.managerCallback = addressParam.managerCallback;
        param.getUserInfoCallback = addressParam.getUserInfoCallback;
        param.setCities(addressParam.getCities());
        param.isDisplayTrafficReport = addressParam.isDisplayTrafficReport;
        return param;
    }

    /**
     * PoiSelectParam 到 AddressParam 转换
     */
    public static AddressParam toAddressParam(PoiSelectParam param) {
        if (param == null) {
            return null;
        }
        AddressParam addressParam = new AddressParam<>();
        addressParam.city_id = param.city_id;
        addressParam.departure_time = param.departure_time;
        addressParam.query = param.query;
        addressParam.order_type = param.order_type;
        addressParam.assist = param.assist;
        addressParam.mansearch = param.mansearch;
        addressParam.is_no_cache = param.is_no_cache;
        addressParam.is_test = param.is_test;
        addressParam.productid = param.productid;
        addressParam.accKey = param.accKey;
        addressParam.mapType = param.mapType;
        addressParam.coordinate_type = param.coordinateType;
        addressParam.requester_type = param.requesterType;
        addressParam.currentAddress = param.currentAddress;
        // targetAddress is copied only when hasStartPoi() reports a start point; otherwise it
        // keeps the value a new AddressParam starts with.
        if (param.hasStartPoi()) {
            addressParam.targetAddress = param.startPoiAddressPair.rpcPoi.base_info;
        }
        addressParam.addressType = param.addressType;
        addressParam.showSelectCity = param.showSelectCity;
        addressParam.canSelectCity = param.canSelectCity;
        addressParam.isCrossCity = param.isCrossCity;
        addressParam.showAllCity = param.showAllCity;
        addressParam.fontScale = param.fontScale;
        addressParam.hideHomeCompany = param.hideHomeCompany;
        addressParam.isGlobalRequest = param.isGlobalRequest;
        addressParam.searchHint = param.searchHint;
        addressParam.passengerType = param.passengerType;
        addressParam.managerCallback = param.managerCallback;
        addressParam.getUserInfoCallback = param.getUserInfoCallback;
        addressParam.setCities(param.getCities());
        addressParam.isDisplayTrafficReport = param.isDisplayTrafficReport;
        return addressParam;
    }
}
