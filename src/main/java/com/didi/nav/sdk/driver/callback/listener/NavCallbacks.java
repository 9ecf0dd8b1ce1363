/*
 * Groups navigation callbacks: a typed listener that adds lifecycle hooks to BaseListener, and a
 * plain listener whose events may carry an integer code.
 */
package com.didi.nav.sdk.driver.callback.listener;

import com.didi.nav.sdk.driver.BaseListener;

/**
 * 导航回调接口集合
 */
public interface NavCallbacks {
    /**
     * 带泛型数据的监听
     */
    interface TypedListener<T> extends BaseListener<T> {
        void onStart();

        void onStateChanged(boolean isForeground);

        void onFinish();

        void onStop();
    }

    interface SimpleListener {
        void onEvent();

        void onEventWithCode(int code);
    }
}
