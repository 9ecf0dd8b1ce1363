/*
 * Declares the driver context that navigation code reads from its host: driver identity and
 * credentials, the current order, a status code, fix info and an Activity.
 */
package com.didi.nav.sdk.driver.api;

import android.app.Activity;

import com.didi.sdk.keyreport.reportparameter.input.FixInfo;

public interface NavInfoProvider {
    /**
     * 司机id
     */
    String getDriverId();

    /**
     * 获取订单信息
     */
    String getOrderId();

    /**
     * 获取Activity
     */
    Activity getActivity();

    /**
     * 获取司机电话号码
     */
    String getPhoneNumber();

    /**
     * 获取一些状态码
     */
    int getStatusCode();

    /**
     * 获取司机的token
     */
    String getToken();


    /**
     * 获取司机端fix信息
     */
    FixInfo getFixInfo();

    /**
     * 获取司机session_key
     */
    String getSessionKey();

}
