/*
 * Names the action strings for order lifecycle events (status errors, deletion and changes,
 * cancelling a trip, the trip-safety dialog and tips, day info, end of charging, finishing,
 * grabbing) plus the key for the current order id.
 */
package com.didi.sdk.business.core.home.util;

/**
 * getDayInfoAction is dot-separated, and currentOidKey is a key rather than an action, unlike the
 * other underscore-style names.
 */
public interface OrderActions {
    /** 订单状态不正确 */
    String statusErrorAction = "action_order_status_error";
    /** 订单消失 */
    String statusDeleteAction = "action_order_status_delete";
    /** 预先改变了订单状态 */
    String statusPreChangedAction = "action_order_status_pre_changed";
    /** 取消行程 */
    String cancelTripAction = "action_cancel_trip";
    /** 显示行程保护dialog */
    String showOrderSafetyDialogAction = "action_show_order_safety_dialog";
    /** 获取当日信息 */
    String getDayInfoAction = "action.get.dayinfo";
    /** 隐藏行程保护dialog */
    String hideOrderSafetyDialogAction = "action_hidden_order_safety_dialog";
    /** 行程保护tips */
    String showOrderSafetyTipsAction = "action_show_order_safety_tips";

    /** 结束行程计价成功 */
    String endChargeSuccessAction = "action_end_charge_success";
    /** 结单成功 */
    String finishSuccessAction = "action_order_finish_success";
    /** 当前订单id的key */
    String currentOidKey = "current_oid";
    /** 订单状态改变 */
    String statusChangedAction = "action_order_status_changed";

    /** 订单状态加载中 */
    String stateLoadingAction = "action_order_state_loading";

    /** 走单修改订单 */
    String walkOrderModifyAction = "action_walk_order_modify_by_service";

    /** 抢单成功 */
    String grabSuccessAction = "action_order_grab_success";
}
