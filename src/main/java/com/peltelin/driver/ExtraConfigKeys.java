/*
 * Adds further string key constants on top of the inherited set, so code that implements this one
 * interface sees both sets under a single name; like the parent, it holds only constant values and
 * no logic.
 */
package com.peltelin.driver;

public interface ExtraConfigKeys extends ConfigKeys {

    /** 司机检查定位权限开关 **/
    String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";

    /**
     * Unlike the other driver keys, this value starts with an hh_driver_ prefix rather than
     * driver_.
     */
    String GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";

    /** 录音上传 */
    String AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";

    /** 入口 Activity **/
    String ENTRANCE_ACTIVITY = "driver_entrance_activity";

    /** 麦克风无权限提示开关 **/
    String MICROPHONE_NOPERMISSION_ALERT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";

    /** 启动目标 Activity **/
    String START_TARGET_ACTIVITY = "driver_start_target_activity";

    /** 无权限提示文案 */
    String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";

    /** true 打开 悬浮窗**/
    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";

    String ORDER_SERVING_FINISH = "driver_order_serving_finish";

    /** 司机继续行程 **/
    String RECOVERY_TRAVEL = "driver_recovery_travel";

    /** h5 入口地址 **/
    String H5_ENTRANCE_URL = "h5_entrance_url";

    /** 进入省电模式的时间 **/
    String TIME_OF_ENTRY_SAVE_POWER_MODE = "time_of_entry_save_power_mode";

    /** 无SD卡写权限提示文案  **/
    String NO_WRITE_SDCARD_ALERT_TEXT = "no_write_sdcard_permission_alertText";

    /** 上传url检查开关 **/
    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";
}
