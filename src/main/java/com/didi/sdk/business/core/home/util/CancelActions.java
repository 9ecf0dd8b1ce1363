/*
 * Groups the action strings for an order cancelled by the passenger or by the driver, and for the
 * bottom-button click.
 */
package com.didi.sdk.business.core.home.util;

public interface CancelActions {
    /** 乘客取消订单 */
    String cancelByPassengerAction = "action_order_cancel_by_passenger";
    /** 订单被司机取消 */
    String canceledByDriverAction = "action_order_canceled_by_driver";
    /** 底部按钮点击 */
    String bottomClickAction = "action_order_bottom_click";
}
