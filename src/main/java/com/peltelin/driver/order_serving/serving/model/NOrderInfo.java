/*
 * Plain order holder; StatusBroadcaster reads its id and status for each broadcast.
 */
package com.peltelin.driver.order_serving.serving.model;

public class NOrderInfo {
    public int mStatus;
    public String mOrderId;
}
