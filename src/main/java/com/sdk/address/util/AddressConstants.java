/*
 * Shared constants for the address module: string names for choose types, actions, parameter keys
 * and entrances, plus small int, boolean and locale values. It has no logic and no state except
 * three int fields that are not final. Callers read these fields directly. Equal values mean two
 * names can refer to the same thing.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    /**
     * The five choose-type values end in the same "_map_choose_t" suffix, so each one differs only
     * in its prefix.
     */
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";
    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";
    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";

    /**
     * All ten action strings start with "sdk_address_". A sender and a receiver match only when
     * both use the same constant, so renaming a value here breaks every pairing that relies on it.
     */
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";
    public static final String STATION_SELECTED_ACTION = "sdk_address_station_selected_action";
    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";
    public static final String DESTINATION_SELECTED_ACTION = "sdk_address_destination_selected_action";
    public static final String CITY_SELECTED_ACTION_FOR_INNER = "sdk_address_city_selected_action_for_inner";
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";
    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";
    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";
    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";
    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";

    public static final String MAP_CHOOSE_PRE_PAGE_PARAM = "map_choose_pre_page_param";
    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";
    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";
    public static final String DESTINATION_MODE_PARAM = "map_destination_mode_param";
    /**
     * Holds the same text as MAP_CHOOSE_PRE_PAGE_PARAM, so writing with one key and reading with
     * the other reaches the same entry.
     */
    public static final String MAP_CHOOSE_PRE_PAGE_KEY = "map_choose_pre_page_param";

    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";
    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";
    public static final String MAP_DROPOFF_CONFIRM_ENTRANCE = "map_dropoff_confirm_entrance";

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public static final String TOP_TIP_SEARCH_ENTRANCE = "top_tip_content_search_entrance";

    /**
     * Both flags are false, so code reading either one sees the same default.
     */
    public static final boolean DEFAULT_FLAG_OFF = false;
    public static final boolean DEFAULT_FLAG_OFF_2 = false;

    public static final int PAGE_SIZE = 20;

    public static final String LOCALE_ZH_CN = "zh-CN";
    public static final String LOCALE_EN_US = "en-US";

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    /**
     * LEVEL_THREE, VERSION_ONE and VERSION_TWO are not final. An assignment anywhere changes the
     * value for every reader in the process, and the compiler does not inline them as it does the
     * final fields.
     */
    public static int LEVEL_THREE = 3;

    public static int VERSION_ONE = 1;
    public static int VERSION_TWO = 2;

    public static final String MAP_ADDRESS_TAG="map-address";

    /**
     * These match TYPE_ONE and TYPE_TWO in value, so comparisons between the two pairs are equal.
     */
    public static final int TYPE_ONE_INT = 1;
    public static final int TYPE_TWO_INT = 2;

    /**
     * 仅保留在源码中的注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }
}
