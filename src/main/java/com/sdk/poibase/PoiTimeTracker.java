/*
 * Collects first-occurrence timestamps and coordinates for startup, map, location and pin
 * milestones in one shared map, then sends them as a single analytics event. A lazily created
 * singleton owns the map. Each record method stores its values only while its guard key is absent,
 * so repeated calls keep the earliest value. reportEvent fills unrecorded time keys with -1 and
 * sends the map once; recordAnnotationUpdate calls it, so the first annotation update is when the
 * event goes out. reset clears the map and the sent flag so that a new round can be collected.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class PoiTimeTracker {

    /**
     * Created on the first getInstance call and never replaced. Every instance method is
     * synchronized on it, which is what guards the plain HashMap from concurrent access.
     */
    private static PoiTimeTracker instance;

    public static final String APP_LAUNCH_TIME = "app_launch_time";
    public static final String APP_LAUNCH_TYPE = "app_launch_type";
    /**
     * 冷启动 - 热启动
     */
    public static final String COLD = "cold";
    public static final String HOT = "hot";
    public static final String SPLASH_START_TIME = "splash_start_time";
    public static final String MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    public static final String MAP_CREATE_TIME = "map_create_time";
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";
    public static final String MAP_SHOW_TIME = "map_show_time";
    public static final String MAP_VENDOR = "map_vendor";
    public static final String PRODUCT_ID = "productid";
    public static final String LOC_START_TIME = "loc_start_time";
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";
    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";
    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String PIN_REQUEST_LNG = "pin_request_lng";
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_REQUEST_TIME = "pin_request_time";
    public static final String PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String PIN_RESPONSE_STATE = "pin_response_state";
    public static final String PIN_RESPONSE_TIME = "pin_response_time";
    public static final String PIN_RESULT_LNG1 = "pin_result_lng1";
    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String PIN_RESULT_LNG2 = "pin_result_lng2";
    public static final String PIN_RESULT_LAT2 = "pin_result_lat2";
    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";
    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";

    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";

    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";
    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";
    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";

    public static final String ADD_PRODUCTID_TIME = "add_productid_time";
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";

    /**
     * cache time stamp
     */
    private Map<String, Object> timeMap;

    /**
     * avoid duplicate tracking
     */
    private boolean reported;

    private PoiTimeTracker() {
        reported = false;
        timeMap = new HashMap<>();
    }

    /**
     * Static synchronized, so it locks on the class; concurrent first calls still share one
     * instance.
     */
    public synchronized static PoiTimeTracker getInstance() {
        if (instance == null) {
            instance = new PoiTimeTracker();
        }
        return instance;
    }

    /**
     * Logs every call but stores only the first time for a key. A key that reportEvent has already
     * filled with -1 counts as present, so a later call for it stores nothing.
     */
    public synchronized void recordTime(String key) {
        long cur = System.currentTimeMillis();
        DebugLog.log("Track", "%s=%s", key, cur);
        if (!timeMap.containsKey(key)) {
            timeMap.put(key, cur);
        }
    }

    public synchronized void checkReady() {
        if (timeMap == null) {
            return;
        }
    }

    public synchronized void recordAppLaunch(String type) {
        if (timeMap.get(APP_LAUNCH_TYPE) == null) {
            timeMap.put(APP_LAUNCH_TYPE, type);
            timeMap.put(APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (timeMap.get(MAP_CREATE_TIME) == null) {
            timeMap.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (timeMap.get(MAP_INITIALIZE_TIME) == null) {
            timeMap.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (timeMap.get(MAP_SHOW_TIME) == null) {
            timeMap.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * The vendor is stored as an Integer. reportEvent gives this key no -1 default, so the key is
     * absent from the event if it was never recorded.
     */
    public synchronized void recordMapVendor(int vendor) {
        if (timeMap.get(MAP_VENDOR) == null) {
            timeMap.put(MAP_VENDOR, vendor);
        }
    }


    /**
     * Longitude, latitude and time are written together under the longitude key's guard, so all
     * three describe the same first fix.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (timeMap.get(LOC_FIRST_SHOW_LNG) == null) {
            timeMap.put(LOC_FIRST_SHOW_LNG, lng);
            timeMap.put(LOC_FIRST_SHOW_LAT, lat);
            timeMap.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Stores the caller-supplied timestamp cur instead of reading the clock.
     */
    public synchronized void recordPinRequest(double lng, double lat, long cur) {
        if (timeMap.get(PIN_REQUEST_LNG) == null) {
            timeMap.put(PIN_REQUEST_LNG, lng);
            timeMap.put(PIN_REQUEST_LAT, lat);
            timeMap.put(PIN_REQUEST_TIME, cur);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long cur) {
        if (timeMap.get(PIN_RESPONSE_LNG) == null) {
            timeMap.put(PIN_RESPONSE_LNG, lng);
            timeMap.put(PIN_RESPONSE_LAT, lat);
            timeMap.put(PIN_RESPONSE_STATE, state);
            timeMap.put(PIN_RESPONSE_TIME, cur);
        }
    }

    /**
     * The latitude key is the guard while both coordinates are written; recordPinResult2 and
     * recordPinResult3 repeat this pattern for the second and third slots.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (timeMap.get(PIN_RESULT_LAT1) == null) {
            timeMap.put(PIN_RESULT_LAT1, lat);
            timeMap.put(PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (timeMap.get(PIN_RESULT_LAT2) == null) {
            timeMap.put(PIN_RESULT_LAT2, lat);
            timeMap.put(PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (timeMap.get(PIN_RESULT_LAT3) == null) {
            timeMap.put(PIN_RESULT_LAT3, lat);
            timeMap.put(PIN_RESULT_LNG3, lng);
        }
    }

    /**
     * Every call triggers reportEvent. Because of the reported flag, only the first call since
     * construction or reset actually sends the event; later calls only re-run the -1 filling.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long cur) {
        if (timeMap.get(ANNOTATION_UPDATE_LNG) == null) {
            timeMap.put(ANNOTATION_UPDATE_LNG, lng);
            timeMap.put(ANNOTATION_UPDATE_LAT, lat);
            timeMap.put(ANNOTATION_UPDATE_TIME, cur);
        }
        reportEvent();
    }

    public synchronized void recordProductId(int productId) {
        if (timeMap.get(PRODUCT_ID) == null) {
            timeMap.put(PRODUCT_ID, productId);
            timeMap.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }


    public synchronized void recordLocFirstError(int code) {
        if (timeMap.get(LOC_FIRST_ERR_CODE) == null) {
            timeMap.put(LOC_FIRST_ERR_CODE, code);
            timeMap.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    /**
     * errno and its arrival time are kept for the first location POI response only; later
     * responses are ignored.
     */
    public synchronized void recordLocationPoiResponse(int errno) {
        if (timeMap.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            timeMap.put(LOCATIONPOI_RESPONSE_CODE, errno);
            timeMap.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Clearing the map also removes the -1 placeholders, and resetting reported lets the next
     * reportEvent send a fresh event.
     */
    public synchronized void reset() {
        timeMap.clear();
        reported = false;
    }

    /**
     * Fills missing time stamps with -1 and tracks the collected values once.
     */
    public synchronized void reportEvent() {

        // The -1 defaults are Integer values, while recorded times are Long. Only these ten time
        // keys get defaults, so coordinate, state, code and vendor keys stay missing. Once filled,
        // a key is non-null, so no later record call can replace its -1 until reset.
        if (timeMap.get(MAP_CREATE_TIME) == null) {
            timeMap.put(MAP_CREATE_TIME, -1);
        }
        if (timeMap.get(MAP_INITIALIZE_TIME) == null) {
            timeMap.put(MAP_INITIALIZE_TIME, -1);
        }
        if (timeMap.get(LOC_FIRST_SHOW_TIME) == null) {
            timeMap.put(LOC_FIRST_SHOW_TIME, -1);
        }
        if (timeMap.get(MAP_SHOW_TIME) == null) {
            timeMap.put(MAP_SHOW_TIME, -1);
        }

        if (timeMap.get(PIN_REQUEST_TIME) == null) {
            timeMap.put(PIN_REQUEST_TIME, -1);
        }
        if (timeMap.get(PIN_RESPONSE_TIME) == null) {
            timeMap.put(PIN_RESPONSE_TIME, -1);
        }
        if (timeMap.get(ANNOTATION_UPDATE_TIME) == null) {
            timeMap.put(ANNOTATION_UPDATE_TIME, -1);
        }
        if (timeMap.get(ADD_PRODUCTID_TIME) == null) {
            timeMap.put(ADD_PRODUCTID_TIME, -1);
        }
        if (timeMap.get(LOC_FIRST_ERR_TIME) == null) {
            timeMap.put(LOC_FIRST_ERR_TIME, -1);
        }
        if (timeMap.get(INTERNAL_MAP_INITIALIZED_TIME) == null) {
            timeMap.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }


        // The map_element_show_time event carries every map entry plus the network type. Setting
        // reported makes this the only send until reset, even though the filling above runs on
        // every call.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(timeMap);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }
}
