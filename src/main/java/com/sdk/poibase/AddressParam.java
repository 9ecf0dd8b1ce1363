/*
 * Carries the configuration of an address search page as serializable, cloneable public fields:
 * the addresses, the flags that switch on page features, the request source, the callbacks and the
 * city range. buildRequestParams turns one instance into the common map of request parameters,
 * reading the user callback, the coordinates and the fallbacks for language and caller id.
 * getAddressHint and getAddressTypeCode both branch on addressType. copy and clone produce a
 * shallow field-by-field copy, so the copy and the source share the address objects, lists and
 * callbacks.
 */
package com.sdk.poibase;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.didi.sdk.map.language.LanguageManager;
import com.didichuxing.security.safecollector.AppInfoCollector;
import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddressParam<A, C> implements Serializable, Cloneable {

    public static final int MODE_ONE = 0x01;
    public static final int MODE_TWO = 0x02;
    public static final int MODE_FOUR = 0x04;
    public static final int MODE_FIVE = 0x05;
    public static final int MODE_EIGHT = 0x08;
    public static final int MODE_THREE = 0x03;
    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes those
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -874601572298034291L;
    /**
     * Values for addressType. getAddressHint also treats 3 as home and 4 as company.
     */
    private static final int ADDRESS_TYPE_FROM = 1;
    private static final int ADDRESS_TYPE_TO = 2;
    /**
     * Codes that getAddressTypeCode returns for a start point, a home, and a company or any other
     * type.
     */
    private static final int TYPE_CODE_FROM = 0;
    private static final int TYPE_CODE_HOME = 4;
    private static final int TYPE_CODE_COMPANY = 5;
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";

    /**
     * Values for callFrom, which starts at CALL_FROM_NONE.
     */
    public static final int CALL_FROM_NONE = 0;
    public static final int CALL_FROM_ONE = 1;
    public static final int CALL_FROM_TWO = 2;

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
    public String coordinate_type;
    public String requester_type;
    public RpcPoiBaseInfo currentAddress;//当前位置
    public RpcPoiBaseInfo targetAddress;//目的地地址
    /**
     * Defaults to the start point, so getAddressHint gives the start hint and getAddressTypeCode
     * gives 0 until the field is changed.
     */
    public int addressType = ADDRESS_TYPE_FROM;
    public boolean showSelectCity = true;
    public boolean canSelectCity = true;
    public String sdkMapType;
    public float fontScale = 0;
    public boolean isCrossCity = false;
    public boolean showAllCity = false;
    public boolean isDisplayTrafficReport = true;
    public boolean hideHomeCompany = false;
    public boolean isGlobalRequest = false; // 是否全球化场景的接口
    public String searchHint; // 自定义的搜索提示文字
    public boolean isEditingFavourite; // 是否是编辑状态
    public int requestCode;
    /**
     * Starts as an empty list, never null, but a copy shares this same list with its source.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<WayPointDataPair>();// 途经点列表
    public boolean isShowWayPointNewGuidebubble = false;// 是否显示途经点新手引导气泡
    public boolean isShowCityIndexControlView = true;// 是否显示右侧城市字母表
    public boolean isDispalyDestinationMapEntrance = false;// 是否显示目的地地图icon
    public String enterPoiConfirmPageType;
    public boolean isSupportHintFromServer=false; // 是否支持搜索提示从服务器获取
    public boolean showKeyboard = false; //是否显示键盘
    public String entrance;   //入口来源
    public int needDistance; // 是否需要计算距离选项
    public boolean isNeedLoading;
    public String openAddressKey; // 打开地址页面的时间标记
    public boolean isNeedEnableClickCityTopTab = false;
    public boolean isShowLocation = false;   //是否显示定位的选项
    public boolean isShowCollection = true;   //是否显示收藏数据
    public boolean isSearchResult;   //是否搜索结果
    public int searchMode=0;
    public CommonAddressControlType commonAddressControlType;
    public boolean cityLimit; //城市限制，只搜索指定城市
    public String recId;
    public int recCount;   //推荐条数
    /**
     * Stored as an int flag that starts at 1, not as a boolean.
     */
    public int isNeedToolBar = 1;
    /**
     * Starts at -1, a value set apart from any real search type.
     */
    public int requestSearchType = -1;
    public String wifiInfor;
    public SearchCallback searchCallback;   //搜索回调
    public boolean isClosePage;   //搜索结果是否关闭页面
    public String currentPageId; //当前页面pageid
    public String lastPageId; //上一页页面pageid

    /**
     * Starts in non-editing mode; EDITING_FAVOURITE is the other named value.
     */
    public String favouritePageModel = DEFAULT_FAVOURITE;
    public int resPolymerization = 1;
    public boolean isRecSupportDelete = true;
    public boolean isActivityMode = true;
    //标记请求来源
    public String searchType = DEFAULT;
    public static final String SOURCE_TYPE_ONE = "1";
    public static final String SOURCE_TYPE_TWO = "2";
    public static final String SOURCE_TYPE_THREE = "3";
    /***
     * 标记请求来源
     */
    // 默认
    public static final String DEFAULT = "default";
    // 途经加点
    public static final String WAYPOINT = "waypoint";
    public static final String DOLPHIN = "dolphin";
    public static final String DOLPHIN_DESTINATION_REC = "dolphin_destination_rec";
    public static final String POI_SEARCH = "poisearch";
    public static final String START = "start";
    public static final String END = "end";

    //首页搜索
    public static final String HOMEPAGE = "homepage";
    //详情页
    public static final String POI_DETAIL = "poi_detail";
    //家公司地址选择页
    public static final String HOME_COMPANY_SELECTION = "homecompany_selection";
    //开始终点选择页面
    public static final String ROUTE_SELECTION_START = "routeselection-start";
    public static final String ROUTE_SELECTION_END = "routeselection-end";

    public static final String DEFAULT_FAVOURITE = "default_favourite";
    public static final String EDITING_FAVOURITE = "editing_favourite";

    public String extendParams;
    public static final int SEARCH_TEXT_ONE = 1;
    public static final int MAX_RESULT_COUNT = 900;//最大结果数
    public String lang;
    public String passengerType;

    // 指定的城市范围
    private ArrayList<C> cities;

    public String openWay;

    public boolean showAddressSwitch = true;

    public boolean isSupportVoiceAssistant;
    public boolean isSupportAddWayPoint;

    public int selectTime;

    public boolean needClearQuery;
    public HashMap<String, ArrayList<String>> searchFilter;
    public int startIndex;

    /**
     * Never actually throws: copy catches CloneNotSupportedException, and Cloneable is
     * implemented, so super.clone succeeds.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Stores the list reference as is, and getCities returns that same reference.
     */
    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * Builds entrance_lastPageId_millis, such as x_y_<currentTimeMillis>, stores it in
     * openAddressKey and returns it. A null entrance or page id is written as the text "null".
     */
    public String generateOpenAddressKey() {
        openAddressKey = new StringBuffer().append(entrance).append("_")
                .append(lastPageId).append("_")
                .append(System.currentTimeMillis()).toString();
        return openAddressKey;

    }


    /**
     * Returns null for a null context and for any addressType other than 1 to 4.
     */
    public String getAddressHint(Context context) {
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        String hint = null;
        if (ADDRESS_TYPE_FROM == addressType) { //1起点 2终点 3家 4公司
            hint = resources.getString(R.string.base_one_address_from);
        } else if (ADDRESS_TYPE_TO == addressType) {
            hint = resources.getString(R.string.base_one_address_to);
        } else if (3 == addressType) {
            hint = resources.getString(R.string.base_one_address_input_home);
        } else if (4 == addressType) {
            hint = resources.getString(R.string.base_one_address_input_company);
        }
        return hint;
    }

    /**
     * 地址类型转换为类型码：1→0，2→1，3→4，其他→5
     */
    public int getAddressTypeCode() {
        if (addressType == ADDRESS_TYPE_FROM) {
            return TYPE_CODE_FROM;
        } else if (addressType == ADDRESS_TYPE_TO) {
            return 1;
        } else if (addressType == 3) {
            return TYPE_CODE_HOME;
        } else {
            // Reached by 4 and by every out-of-range value alike.
            return TYPE_CODE_COMPANY;
        }
    }

    /**
     * Shallow copy through Object.clone: primitives are copied, while references such as
     * currentAddress, cities, searchFilter and every callback are shared with the source.
     */
    public AddressParam copy() {
        AddressParam addressParam = null;
        try {
            addressParam = (AddressParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return addressParam;
    }

    /**
     * param must not be null, since its fields are read straight away; context may be null, and
     * then app_version and app_id are left out. Keys such as acc_key and map_type are put even
     * when their values are null.
     */
    public static Map<String, Object> buildRequestParams(Context context, AddressParam param) {
        Map<String, Object> result = new HashMap<String, Object>();

        if (param.getUserInfoCallback != null) {
            String token = param.getUserInfoCallback.getToken();
            if (!TextUtils.isEmpty(token)) {
                result.put("token", token);
            }
            String userId = param.getUserInfoCallback.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                result.put("user_id", userId);
            }
        }

        // Left out unless positive, so the default of 0 sends no access key id.
        if (param.accessKeyId > 0) {
            result.put("access_key_id", param.accessKeyId);
        }
        result.put("api_version", "1.0.1");
        result.put("product_id", param.productid);
        result.put("acc_key", param.accKey);
        if (context != null) {
            result.put("app_version", AppInfoCollector.getAppVersion(context.getApplicationContext()));
            result.put("app_id", AppInfoCollector.getAppId(context.getApplicationContext()));
        }
        result.put("platform", "2");
        result.put("map_type", param.mapType);
        // When shouldUseWgs84 returns true, wgs84 replaces whatever coordinate_type the param
        // holds.
        if (CoordinateUtils.shouldUseWgs84(param)) {
            result.put("coordinate_type", "wgs84");
        } else {
            result.put("coordinate_type", param.coordinate_type);
        }
        result.put("requester_type", param.requester_type);
        // A null or empty lang falls back to the language from LanguageManager.
        if(TextUtils.isEmpty(param.lang)){
            result.put("lang", LanguageManager.getInstance().getLanguage());
        }else {
            result.put("lang", param.lang);
        }

        result.put("passenger_type", param.passengerType);

        // Latitude and longitude are sent only for addresses that are set.
        if (param.currentAddress != null) {
            result.put("user_loc_lat", param.currentAddress.lat);
            result.put("user_loc_lng", param.currentAddress.lng);
        }

        if (param.targetAddress != null) {
            result.put("select_lat", param.targetAddress.lat);
            result.put("select_lng", param.targetAddress.lng);
        }

         // A null or empty callerId is sent as map_default.
         if (!TextUtils.isEmpty(param.callerId)) {
             result.put("caller_id", param.callerId);
         } else {
             result.put("caller_id", "map_default");
         }

        if (!TextUtils.isEmpty(param.extendParams)) {
            result.put("extend_params", param.extendParams);
        }

        return result;
    }

    /**
     * Returns an empty string when no callback is set; with a callback set, the callback's own
     * value is passed through unchecked.
     */
    public String getUserId() {
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.getUserId();
        }
        return "";
    }


    /**
     * Returns a new empty map on each call and reads none of the fields.
     */
    public HashMap<String, Object> createParamMap() {
        return new HashMap<>();
    }

    @Override
    public String toString() {
        // Lists most fields plus the callbacks through their own toString; commonAddressCallback,
        // the flags added later and searchFilter are not included.
        return "AddressParam{" +
                "city_id=" + city_id +
                ", departure_time='" + departure_time + '\'' +
                ", query='" + query + '\'' +
                ", order_type='" + order_type + '\'' +
                ", assist='" + assist + '\'' +
                ", mansearch='" + mansearch + '\'' +
                ", is_no_cache='" + is_no_cache + '\'' +
                ", is_test='" + is_test + '\'' +
                ", productid=" + productid +
                ", accKey='" + accKey + '\'' +
                ", mapType='" + mapType + '\'' +
                ", coordinate_type='" + coordinate_type + '\'' +
                ", requester_type='" + requester_type + '\'' +
                ", currentAddress=" + currentAddress +
                ", targetAddress=" + targetAddress +
                ", addressType=" + addressType +
                ", showSelectCity=" + showSelectCity +
                ", canSelectCity=" + canSelectCity +
                ", sdkMapType='" + sdkMapType + '\'' +
                ", fontScale=" + fontScale +
                ", isCrossCity=" + isCrossCity +
                ", showAllCity=" + showAllCity +
                ", isDisplayTrafficReport=" + isDisplayTrafficReport +
                ", lang='" + lang + '\'' +
                ", commonAddressControlType=" + commonAddressControlType +
                ", hideHomeCompany=" + hideHomeCompany +
                ", isGlobalRequest=" + isGlobalRequest +
                ", searchHint='" + searchHint + '\'' +
                ", cities=" + cities +
                ", passengerType='" + passengerType + '\'' +
                ", callerId='" + callerId + '\'' +
                ", extendParams='" + extendParams + '\'' +
                ", searchTextCallback=" + searchTextCallback +
                ", managerCallback=" + managerCallback +
                ", getUserInfoCallback=" + getUserInfoCallback +
                ", searchOperationStatusCallback=" + searchOperationStatusCallback +
                ", resultCallback=" + resultCallback +
                ", wifiInfor='" + wifiInfor + '\'' +
                ", wayPointDataPairList=" + wayPointDataPairList +
                ", isShowWayPointNewGuidebubble=" + isShowWayPointNewGuidebubble +
                ", isShowCityIndexControlView=" + isShowCityIndexControlView +
                ", isDispalyDestinationMapEntrance=" + isDispalyDestinationMapEntrance +
                ", enterPoiConfirmPageType='" + enterPoiConfirmPageType + '\'' +
                ", showKeyboard=" + showKeyboard +
                ", entrance='" + entrance + '\'' +
                ", needDistance=" + needDistance +
                ", isShowLocation=" + isShowLocation +
                ", isShowCollection=" + isShowCollection +
                ", searchMode=" + searchMode +
                ", cityLimit=" + cityLimit +
                ", recId='" + recId + '\'' +
                ", recCount=" + recCount +
                ", isClosePage=" + isClosePage +
                ", currentPageId='" + currentPageId + '\'' +
                ", lastPageId='" + lastPageId + '\'' +
                ", searchType='" + searchType + '\'' +
                ", callFrom=" + callFrom +
                '}';
    }

    //通用地址的callback
    public ResultCallback resultCallback;
    public SearchTextCallback searchTextCallback;

    public CommonAddressCallback commonAddressCallback;
    public ManagerCallback managerCallback;
    /**
     * Source of the token and user id in buildRequestParams, and of the value getUserId returns.
     */
    public GetUserInfoCallback getUserInfoCallback;
    public SearchOperationStatusCallback searchOperationStatusCallback;

    public int callFrom = CALL_FROM_NONE;
    /**
     * Sent as access_key_id only when greater than 0.
     */
    public int accessKeyId;

    /**
     * Sent as caller_id when not empty; otherwise the default value goes out.
     */
    public String callerId;
}
