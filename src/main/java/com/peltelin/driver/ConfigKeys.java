/*
 * Declares string keys as interface constants, so any type that implements or extends this
 * interface can use them unqualified; the values are plain identifiers with no lookup logic here.
 */
package com.peltelin.driver;

public interface ConfigKeys {
    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";
    String UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";
    String IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";
    /**
     * Unlike the snake_case keys around it, this value is written in camel case.
     */
    String TIME_SPEED_PARAM = "timeSpeedParam";
    String DAEMON_TOGGLE = "driver_daemon_toggle";
    String DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";
    String PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";
    String TIME_INTERVAL = "time_interval";
    /** 音频播放超时参数 */
    String AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";
    /** 接口日志 */
    String API_LOG = "api_log";
}
