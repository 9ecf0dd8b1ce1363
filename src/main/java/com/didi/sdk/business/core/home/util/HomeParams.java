/*
 * Collects shared constants for the home module: extra and bundle keys, action names, request
 * codes, default numbers, a file name and server hosts. All fields are implicitly public static
 * final. The literal ones are compile-time constants that callers inline, while the host fields
 * are computed through HostResolver once, when the interface is first initialized.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.business.api.HostResolver;

public interface HomeParams {
    int maxItems = 10;
    String msgParam = "params_msg";
    String sceneParam = "params_scene";
    String goBackParam = "params_go_back";
    String oidParam = "params_oid";
    String oidsParam = "params_oids";
    String poiParam = "params_poi";
    String payTypeTextParam = "params_pay_type_txt";
    String payStatusParam = "params_pay_status";
    String apiUrl = "api_url";
    String ttsParam = "params_tts";
    String orderTypeParam = "params_order_type";
    String fromLatParam = "params_from_lat";
    String fromLngParam = "params_from_lng";
    String newOrderParam = "params_new_order";
    String collectInfoParam = "param_collect_info";
    String feeDetailUrl = "fee_detail_url";
    String endChargeResponseParam = "params_end_charge_response";
    String runningOrderResultAction = "action_running_order_result";
    String runningOrderResultParam = "param_running_order_result";
    String pullTypeParam = "pull_type";
    String passportUrl = "passport_url";
    String apiV2Url = "api_v2_url";
    String apiV2OtherUrl = "api_v2_other_url";
    String servStandardUrl = "serv_standard_url";
    String getPaymentAction = "ACTION_GET_PAYMENT";
    String payMsgKey = "msg_pay";
    int  payActionMode = 1;
    String goPickNewOrderParam = "params_gopick_new_order";
    String msgActionAnnounce = "msg_action_announce";
    String showDialogCardKey = "show_dialog_card";
    String passportLoginUrl = "https://prepassport.example/passport/login/";
    String qaPassportLoginUrl = "http://passport.qatest.example:80/passport/login/";
    String pushTokenKey = "push_token";
    String pushIpKey = "push_ip";
    String pushPortKey = "push_port";
    String extraPhone = "extra_phone";
    String protobufBytesExtra = "msg_extra_protobuf_bytes";
    int typeLimit = 3;
    int defaultOne = 1;
    int defaultZero = 0;
    /**
     * All eight request codes differ, including K and L declared further down; keep any new code
     * distinct from them.
     */
    int requestCodeE = 0x102;
    int requestCodeF = 0x139;
    int requestCodeG = 0x11b;
    int requestCodeH = 0x138;
    int requestCodeI = 0x118;
    int requestCodeJ = 0x114;
    int noValue = -1;
    String devFileName = "udache_dev.txt";
    int requestCodeK = 0x1c2;
    int requestCodeL = 0x104;

    /**
     * Unlike the hosts below, this one is a literal that does not pass through HostResolver, so it
     * is a compile-time constant.
     */
    String dpushHost = "dpush.saas.example";
    /**
     * Reading any resolved field runs HostResolver.getInstance() during interface initialization;
     * an exception there fails that initialization and every later access to the interface.
     */
    String epassportHost =  HostResolver.getInstance().resolveHost("epassport.saas.example");
    String payHost = HostResolver.getInstance().resolveHost("pay.saas.example");
    /**
     * The arguments for the API bases carry a versioned path ending in a slash, not just a host
     * name.
     */
    String driverApiUrl = HostResolver.getInstance().resolveHost("api.saas.example/biz-api/v1/driver/");
    String bizApiUrl = HostResolver.getInstance().resolveHost("api.saas.example/biz-api/v1/hermes/");
    String otherApiUrl = HostResolver.getInstance().resolveHost("api.saas.example/biz-api/v1/");
    String v2OtherApiUrl = HostResolver.getInstance().resolveHost("api.saas.example/biz-api/v2/other/");
    String serverIp = "203.0.113.3";
    int defaultPushPort = 25443;
    int limitValue = 100;

    String emptyString = "";

}
