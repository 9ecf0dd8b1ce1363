/*
 * Adds order intent actions and extra keys on top of the cancel, order and display constants.
 */
package com.didi.sdk.business.core.home.util;

/**
 * Extending the three interfaces lets one name reach every inherited constant; a field added here
 * with an inherited name would hide it.
 */
public interface OrderBroadcastParams extends CancelActions, OrderActions, DisplayFlags {
    // 跳转订单详情Action
    String goToDetailAction = "driver.intent.action.go.to.detail";

    String passengerIdParam = "order_passenger_id";
    String goToServiceAction = "driver.intent.action.go.to.service";
    String orderBillKeyExtra = "extra_data_order_bill_key";

    String loadingBundleParam = "parameter_order_state_loading_bundle";
    // 通过推送收到的消息数据
    String receiveMsgByPushParam = "parameter_receive_msg_data_by_push";
    String newOrderParamsNeeded = "new_order_params_needed";
    // 订单状态是否改变参数
    String changeStatusParam = "parameter_order_change_status";
    // 改变订单状态时候的订单id
    String changeOidParam = "parameter_order_change_oid";
    String statusChangedBundle = "parameter_status_changed_bundle";
}
