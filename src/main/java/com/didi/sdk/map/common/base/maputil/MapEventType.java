/*
 * Groups string constants used as map event type identifiers, such as dragging the map, following
 * location, or picking a suggested or recommended POI, plus two language tags. The values are
 * plain strings compared by content, so changing a string value changes what any comparison
 * against it matches.
 */
package com.didi.sdk.map.common.base.maputil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapEventType {

    /**
     * This is a source-retention marker with no members that is discarded at compile time. It only
     * documents which String parameters expect one of these constants and does no run-time
     * checking.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventTypeDef {
    }

    public static final String SELECT_FUNCTION = "select_function";
    public static final String FOLLOW_LOCATION = "follow_location";
    public static final String DRAG_MAP = "drag_map";
    public static final String CHANGE_LANG = "change_lang";
    public static final String CHANGE_PRODUCT = "change_product";
    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";
    public static final String CHANGE_CITY = "change_city";
    public static final String SUG_POI = "sug_poi";
    public static final String REC_POI = "rec_poi";
    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";
    public static final String LOC_POI_INVALID = "loc_poi_invalid";

    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";
    public static final String DEFAULT_EVENT = "default";
    public static final String UNKNOWN_EVENT = "unknown";
    public static final String OPERATION_KEY = "operation_key";
    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";
    public static final String BACK_TO_LOC = "back_to_loc";
    public static final String REC_TAB_HEAD = "rec_tab_head";
    public static final String CLICK_POI = "click_poi";
    public static final String SUG_LIST_TAIL = "sug_list_tail";
    public static final String SEARCH_POI = "search_poi";
    /**
     * Language tags in language-region form, kept alongside the event types even though they are
     * not events.
     */
    public static final String LANG_ZH_CN = "zh-CN";
    public static final String LANG_EN_US = "en-US";
}
