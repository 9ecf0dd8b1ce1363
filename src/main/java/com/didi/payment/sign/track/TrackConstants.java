/*
 * Holds the string event names and parameter-map keys used for analytics. Event names are sent as
 * the event id, and parameter keys name the entries in the map sent with them.
 */
package com.didi.payment.sign.track;

public class TrackConstants {

    /**
     * Each value is sent verbatim as an event id, so editing a string changes the name the event
     * is recorded under.
     */
    public static class EventKeys {

        public static final String TRAVEL_CARD_SWITCH = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String TRAVEL_CARD_CLICK = "tone_p_x_wallet_payment_travelcard_ck";

        public static final String REBATE_SWITCH = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String REBATE_CLICK = "tone_p_x_wallet_payment_tehuifanli_ck";

        public static final String PAYMENT_INSURED_CLICK = "tone_p_x_wallet_payment_payment_insured_ck";
        public static final String PAYMENT_GUIDE_CLICK = "tone_p_x_wallet_payment_payment_guide_ck";

        /**
         * SignTracker.trackBindError uses WECHAT_BIND_ERROR for pay ways 133 and 194, and
         * ALIPAY_BIND_ERROR for 134.
         */
        public static final String WECHAT_BIND_ERROR = "tong_p_x_password_free_wechat_bind_error";
        public static final String ALIPAY_BIND_ERROR = "tong_p_x_password_free_alipay_bind_error";
        public static final String QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
        public static final String NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";
        public static final String PAY19_BIND_ERROR = "tong_p_x_19pay__bind_error";

        public static final String SIGN_CHANNEL_CLICK = "kf_payset_sign_channel_ck";
        public static final String SIGN_CHANNEL_SWITCH = "kf_payset_sign_channel_sw";
        public static final String SIGN_CHANNEL_CLOSE_CLICK = "kf_payset_sign_channel_close_ck";
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CONFIRM_CLICK = "kf_payset_sign_channel_close_popup_confirm_ck";
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CANCEL_CLICK = "kf_payset_sign_channel_close_popup_cancel_ck";

        public static final String AUTOPAY_PAYWAY_ITEM_CLICK = "kf_autopay_payway_item_ck";
        public static final String AUTOPAY_RETURN_CLICK = "kf_autopay_return_bt_ck";
        public static final String AUTOPAY_POPUP_SWITCH = "kf_autopay_popup_sw";
        public static final String AUTOPAY_POPUP_CLOSE_CLICK = "kf_autopay_popup_close_ck";
    }

    /**
     * Keys for entries in the parameter map that is sent with an event.
     */
    public static class ParamKeys {

        /**
         * SignTracker.trackEventWithParams fills PASSENGER_ID from the uid common parameter and
         * CITY_ID from city_id on every call, replacing any value the caller put under these keys.
         */
        public static final String PASSENGER_ID = "passenger_id";
        public static final String CITY_ID = "city_id";

        /**
         * The remaining keys are for caller-supplied values; SignTracker itself never sets them.
         */
        public static final String PAY_CHANNEL = "pay_channel";

        public static final String BUTTON_TEXT = "bt_txt";
        public static final String CHANNEL_ID = "channel_id";
        public static final String AUTO_PAY_STATUS = "auto_pay_status";
    }
}
