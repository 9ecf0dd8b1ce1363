/*
 * Holds the event ids and property keys used with PayTracker and OmegaSDK. The values are the
 * exact strings sent, so changing a value changes what is reported, while renaming a field does
 * not. EventIds groups ids by screen element, and ParamKeys names the keys of the property maps.
 */
package com.kf.universal.base.tracking;

public class TrackingConstants {

    /**
     * Fields named ...Switch carry values ending "_sw", and fields named ...Click carry values
     * ending "_ck". payDefaultChannel is the only id with neither suffix.
     */
    public static class EventIds {

        public static final String payDefaultChannel               = "kf_pay_default_channel";

        public static final String payFeeWarningSwitch             = "kf_pay_feewarning_sw";
        public static final String payFeeWarningClick              = "kf_pay_feewarning_ck";

        /**
         * The four cashier ids start with "fin_pay_xzyf_" rather than the "kf_" prefix that every
         * other id here uses, so a search for "kf_" misses them.
         */
        public static final String cashierSwitch                   = "fin_pay_xzyf_cashier_sw";
        public static final String cashierContractSwitch           = "fin_pay_xzyf_cashier_contract_sw";
        public static final String cashierContractClick            = "fin_pay_xzyf_cashier_contract_ck";
        public static final String cashierPolicySelectboxClick     = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        public static final String payEconomicCardSwitch           = "kf_pay_economic_card_sw";
        public static final String economicCardButtonClick         = "kf_pay_economic_card_button_ck";

        public static final String payWayClick                     = "kf_pay_payWay_ck";

        /**
         * Values keep mixed case such as "prePay" and "payWay", so these ids must be matched
         * case-sensitively.
         */
        public static final String bubblePrePaySwitch               = "kf_bubble_prePay_sw";
        public static final String bubblePrePayItemClick            = "kf_bubble_prePay_item_ck";
        public static final String bubblePrePayMonthPaySwitch       = "kf_bubble_prePay_monthPay_sw";
        public static final String bubblePrePayOkClick              = "kf_bubble_prePay_ok_ck";
        public static final String bubblePrePayAgreeClick           = "kf_bubble_prePay_agree_ck";

        public static final String bubblePayWaySwitch               = "kf_bubble_payWay_sw";
        public static final String bubblePayWayItemClick            = "kf_bubble_payWay_item_ck";
        public static final String bubblePayWayOkClick              = "kf_bubble_payWay_ok_ck";

        public static final String payItClick                      = "kf_pay_payIt_ck";
        public static final String payItSuccessSwitch              = "kf_pay_payIt_success_sw";

        public static final String payPageBillClick                    = "kf_pay_page_bill_ck";
        public static final String payPageBillRefundClick              = "kf_pay_page_bill_refund_ck";
        public static final String payBillSwitch                       = "kf_pay_bill_sw";

        public static final String endPriceExplainSwitch               = "kf_end_price_explain_sw";
        public static final String endPriceExplainClick                = "kf_end_price_explain_ck";
        public static final String endPriceQuestionsSwitch             = "kf_end_price_questions_sw";
        public static final String endPriceQuestionsClick              = "kf_end_price_questions_ck";

        public static final String payGoodsIconClick = "kf_pay_goods_icon_ck";
        public static final String payGoodsTagSwitch = "kf_pay_goods_tag_sw";

    }

    /**
     * PayTracker fills businessId, orderId, orderStatus, carLevel and source itself whenever pay
     * params are held, and any value a caller puts under those keys is replaced at that point.
     */
    public static class ParamKeys {

        public static final String businessId           = "business_id";
        public static final String detailId             = "detail_id";
        public static final String cashShowStatus       = "cash_show_status";
        public static final String billStatus           = "bill_status";
        public static final String scene                = "scene";
        public static final String title                = "title";
        public static final String defaultCheckbox      = "default_checkbox";
        /**
         * Under PayTracker this receives 1 for prepay orders instead of the order's source.
         */
        public static final String source               = "source";
        public static final String orderId              = "order_id";
        /**
         * The value "carlevel" has no underscore, unlike the other multi-word keys such as
         * "order_status".
         */
        public static final String carLevel             = "carlevel";
        public static final String orderStatus          = "order_status";
        public static final String status               = "status";
        public static final String feeTipType           = "fee_tip_type";
        public static final String skuId                = "sku_id";
        public static final String skuType              = "sku_type";
        public static final String payType              = "pay_type";
        public static final String payChannel           = "pay_channel";
        public static final String authorizationStatus  = "authorization_status";
        public static final String realnameStatus       = "realname_status";
        public static final String realnameName         = "realname_name";
        public static final String isFullScreen         = "is_full_screen";

        /**
         * The value is just "type", so unlike most keys here it does not follow the field name.
         */
        public static final String paramType            = "type";
        public static final String payModel             = "pay_model";
        public static final String contractName         = "contract_name";

    }

}
