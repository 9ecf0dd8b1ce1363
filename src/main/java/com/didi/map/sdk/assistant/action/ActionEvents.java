/*
 * Groups the string event names used by the assistant into nested constant classes for navigation,
 * traffic-report exit, system and suggestion events. Events are matched by these string values, so
 * a value must stay unique across all groups. Most values are the constant's name in lower case.
 */
package com.didi.map.sdk.assistant.action;

/**
 * 所有事件常量
 */
public class ActionEvents {

    /**
     * 所有导航相关常量
     */
    public static class NaviEvents {
        /**
         * Start and stop of the navigation function form a pair.
         */
        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";

        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";

        /**
         * Voice on, off and maximum volume for navigation prompts.
         */
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        public static final String NAVI_VOICE_MAX = "navi_voice_max";

        /**
         * Broadcast events either change the broadcast or move to the next one.
         */
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";

        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";

        /**
         * Traffic layer on and off are separate events rather than one toggle.
         */
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";

        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";

        /**
         * Partial and full view are explicit targets, while NAVI_VIEW_SWITCH above only switches.
         */
        public static final String NAVI_VIEW_PART = "navi_view_part";
        public static final String NAVI_VIEW_FULL = "navi_view_full";

        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";

        public static final String REFRESH_ROAD = "refresh_road";
        public static final String CHANGE_ROAD = "change_road";

        /**
         * The NAVI_END_REPLACE family shares one prefix: three outcomes by candidate count
         * (multiple, single, null) followed by confirm, cancel or ignore.
         */
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";

        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";

        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";

        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";

        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";

        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";

        /**
         * Function-start events for other modules reuse the _func_start suffix.
         */
        public static final String ETA_FUNC_START = "eta_func_start";

        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";

        public static final String EDA_FUNC_START = "eda_func_start";


        /**
         * The traffic report steps share the traffic_report_ prefix with TRAFFIC_REPORT_EXIT,
         * which sits in its own class below.
         */
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";

        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";

        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";
    }


    public static class TrafficReportExitEvent {
        // 退出上报路况场景
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";

    }

    /**
     * 所有系统相关的常量
     */
    public static class SystemEvents {
        /**
         * Shutdown and generic exception events, with a narrower exception for no network.
         */
        public static final String SHUTDOWN = "shutdown";
        public static final String EXCEPTION = "exception";

        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";


        /**
         * IGNORE gives a value that names no action to take.
         */
        public static final String CHAT_BROADCAST = "chat_broadcast";
        public static final String IGNORE = "ignore";

        /**
         * Map display events covering route line, theme and scale.
         */
        public static final String SHOW_NAVI_LINE = "show_navi_line";
        public static final String MAP_THEME_CHANGE = "map_theme_change";
        public static final String MAP_SCALE_CHANGE = "map_scale_change";


        /**
         * Device setting change events covering brightness, television and volume.
         */
        public static final String BRIGHT_CHANGE = "bright_change";
        public static final String TELEVI_CHANGE = "televi_change";
        public static final String VOLUME_CHANGE = "volume_change";

        /**
         * Cancel and confirm answers to a popup option.
         */
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";
    }


    /**
     * 所有sug模块相关的常量
     */
    public static class SugEvents {
        /**
         * Suggestion module start events, with a separate example variant.
         */
        public static final String SUG_FUNC_START = "sug_func_start";

        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";

        public static final String REC_FUNC_START = "rec_func_star";
    }

}
