/*
 * Process-wide holder of the order being paid, reached through INSTANCE. The field is volatile, so
 * a set on one thread is visible to getPayParams on another without locking.
 */
package com.kf.universal.base.tracking;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * Holds the current order's pay params, set by the pay flow; null when no order is being paid.
 */
public final class PayParamsHolder {
    public static final PayParamsHolder INSTANCE = new PayParamsHolder();

    private volatile UniversalPayParams payParams;

    private PayParamsHolder() {
    }

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
