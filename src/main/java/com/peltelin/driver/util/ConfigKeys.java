/*
 * Shared constants for the driver module: configuration aliases, names for passed parameters,
 * messages and actions, plus integer codes and flags. Being interface fields, every entry is
 * implicitly public, static and final, so code that uses them reads them as compile-time
 * constants.
 */
package com.peltelin.driver.util;

public interface ConfigKeys {
    /** 开发者配置文件名称 */
    String DEV_CONFIG_FILE = "udache_dev.txt";

    /** 是否显示弹层卡片配置别名 */
    String SHOW_DIALOG_CARD_KEY = "show_dialog_card";

    /** 费用详情地址配置别名 */
    String FEE_DETAIL_URL_KEY = "fee_detail_url";

    /** 服务标准配置别名 */
    String SERV_STANDARD_URL_KEY = "serv_standard_url";

    /** 推送服务端口配置别名 */
    String PUSH_PORT_KEY = "push_port";

    /** 接口地址配置别名 */
    String API_URL_KEY = "api_url";

    /** v2接口地址配置别名 */
    String API_V2_URL_KEY = "api_v2_url";

    /** v2其他接口地址配置别名 */
    String API_V2_OTHER_URL_KEY = "api_v2_other_url";

    /** 推送服务IP配置别名 */
    String PUSH_IP_KEY = "push_ip";

    /** passport地址配置别名 */
    String PASSPORT_URL_KEY = "passport_url";

    /**
     * Values below act only as names, so a sender and a receiver must use the same constant
     * because the string itself is what matches them up.
     */
    String ORDER_IDS_PARAM = "params_oids";

    String NEW_ORDER_PARAM = "params_new_order";
    String GOPICK_NEW_ORDER_PARAM = "params_gopick_new_order";
    String MSG_PARAM = "params_msg";
    String TTS_PARAM = "params_tts";
    String ORDER_ID_PARAM = "params_oid";
    String ORDER_TYPE_PARAM = "params_order_type";
    String PAY_STATUS_PARAM = "params_pay_status";
    String PAY_TYPE_TEXT_PARAM = "params_pay_type_txt";
    String SCENE_PARAM = "params_scene";
    String END_CHARGE_RESPONSE_PARAM = "params_end_charge_response";
    /**
     * This value starts with param_ rather than params_, so code matching these names by prefix
     * would not catch it.
     */
    String COLLECT_INFO_PARAM = "param_collect_info";


    String EXTRA_PROTOBUF_BYTES_MSG = "msg_extra_protobuf_bytes";

    String ANNOUNCE_ACTION_MSG = "msg_action_announce";
    String ACTION_GET_PAYMENT_KEY = "ACTION_GET_PAYMENT";
    String RUNNING_ORDER_RESULT_ACTION = "action_running_order_result";
    String RUNNING_ORDER_RESULT_PARAM = "param_running_order_result";

    String PAY_MSG = "msg_pay";

    /**
     * Each name repeats its own value, so the names carry no meaning beyond the number.
     */
    int CODE_MINUS_1 = -1;
    int CODE_0 = 0;
    int CODE_3 = 3;
    int CODE_10 = 10;
    int CODE_100 = 100;
    int CODE_258 = 258;
    int CODE_260 = 260;
    int CODE_276 = 276;
    int CODE_280 = 280;
    int CODE_283 = 283;
    int CODE_312 = 312;
    int CODE_313 = 313;
    int CODE_450 = 450;

    public static final int FLAG_TRUE = 1;
    public static final int DEFAULT_MODE = 1;

    String EMPTY_STRING = "";
}
