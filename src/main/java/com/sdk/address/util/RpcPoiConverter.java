/*
 * Converts POIs between the RpcPoi shape, which keeps its fields in base_info, and the flat
 * RpcCommonPoi shape. It also builds an RpcCommon list from the home and company POIs of a rec-sug
 * response. Both builders call toRpcPoi on each POI, overwrite the name and searchId, and add home
 * before company. toCommonPoi maps the same thirteen fields in the other direction.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.fastframe.ResourceContext;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

public class RpcPoiConverter {

    /** 从recsug的家和公司地址构建RpcCommon */
    public static RpcCommon buildCommonAddresses(ResourceContext rc, RpcRecSug recSug) {
        // recSug must be non-null. The result always has errno 0 and a non-null list holding zero,
        // one or two entries.
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<>();

        RpcCommonPoi homePoi = toRpcPoi(recSug.home_poi);
        if (homePoi != null) {
            // toRpcPoi does not copy a name, so the localized label set here is the only name the
            // entry carries.
            homePoi.name = rc.getString(R.string.poi_one_address_home_param);
            // The response-level search_id replaces the searchId that toRpcPoi copied from the
            // POI.
            homePoi.searchId = recSug.search_id;
            rpcCommon.commonAddresses.add(homePoi);
        }

        RpcCommonPoi newCompanyPoi = toRpcPoi(recSug.company_poi);
        if (newCompanyPoi != null) {
            newCompanyPoi.name = rc.getString(R.string.poi_one_address_company_param);
            newCompanyPoi.searchId = recSug.search_id;
            rpcCommon.commonAddresses.add(newCompanyPoi);
        }
        return rpcCommon;
    }
    /**
     * 从recsug的家和公司地址构建RpcCommon
     */
    public static RpcCommon buildCommonAddresses(Context ctx, RpcRecSug recSug) {
        // This follows the same steps as the ResourceContext overload, but reads the labels
        // through a Context.
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<>();

        RpcCommonPoi homePoi = toRpcPoi(recSug.home_poi);
        if (homePoi != null) {
            homePoi.name = ctx.getString(R.string.poi_one_address_home_param);
            homePoi.searchId = recSug.search_id;
            rpcCommon.commonAddresses.add(homePoi);
        }

        RpcCommonPoi newCompanyPoi = toRpcPoi(recSug.company_poi);
        if (newCompanyPoi != null) {
            newCompanyPoi.name = ctx.getString(R.string.poi_one_address_company_param);
            newCompanyPoi.searchId = recSug.search_id;
            rpcCommon.commonAddresses.add(newCompanyPoi);
        }
        return rpcCommon;
    }

    /**
     * 从RpcPoi结构转换成RpcCommonPoi
     */
    public static RpcCommonPoi toRpcPoi(RpcPoi oldPoi) {
        // A POI without base_info gives null, so a builder skips that address instead of adding an
        // empty entry.
        if (oldPoi == null || oldPoi.base_info == null) {
            return null;
        }
        RpcCommonPoi newPoi = new RpcCommonPoi();
        newPoi.displayName = oldPoi.base_info.displayname;
        newPoi.address = oldPoi.base_info.address;
        newPoi.addressDetail = oldPoi.base_info.addressAll;
        newPoi.latitude = oldPoi.base_info.lat;
        newPoi.longitude = oldPoi.base_info.lng;
        newPoi.cityId = oldPoi.base_info.city_id;
        newPoi.cityName = oldPoi.base_info.city_name;
        newPoi.poi_id = oldPoi.base_info.poi_id;
        newPoi.countryID = oldPoi.base_info.countryId;
        newPoi.countryCode = oldPoi.base_info.countryCode;
        // searchId comes from the RpcPoi itself, not from base_info. Fields of base_info that are
        // not listed here are dropped.
        newPoi.searchId = oldPoi.searchId;
        newPoi.srcTag = oldPoi.base_info.srctag;
        newPoi.specialPoiTag = oldPoi.base_info.specialPoiTag;
        return newPoi;
    }

    /**
     * 从RpcCommonPoi结构转换成RpcPoi
     */
    public static RpcPoi toCommonPoi(RpcCommonPoi newPoi) {
        if (newPoi == null) {
            return null;
        }
        RpcPoi oldPoi = new RpcPoi();
        // A fresh base_info is always created, so the result never has a null base_info even when
        // the input fields are null.
        oldPoi.base_info = new RpcPoiBaseInfo();
        oldPoi.base_info.displayname = newPoi.displayName;
        oldPoi.base_info.address = newPoi.address;
        oldPoi.base_info.addressAll = newPoi.addressDetail;
        oldPoi.base_info.lat = newPoi.latitude;
        oldPoi.base_info.lng = newPoi.longitude;
        oldPoi.base_info.city_name = newPoi.cityName;
        oldPoi.base_info.city_id = newPoi.cityId;
        oldPoi.base_info.poi_id = newPoi.poi_id;
        oldPoi.base_info.countryId = newPoi.countryID;
        oldPoi.base_info.countryCode = newPoi.countryCode;
        // searchId goes back onto the outer RpcPoi, mirroring toRpcPoi, so a round trip keeps all
        // thirteen mapped fields.
        oldPoi.searchId = newPoi.searchId;
        oldPoi.base_info.srctag = newPoi.srcTag;
        oldPoi.base_info.specialPoiTag = newPoi.specialPoiTag;
        return oldPoi;
    }
}
