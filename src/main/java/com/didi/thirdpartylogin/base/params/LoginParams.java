/*
 * Mutable holder for one login request's identity, credential and retry and timeout settings,
 * filled through chained setters and read through getters.
 */
package com.didi.thirdpartylogin.base.params;

/**
 * 参数对象，setter 支持链式调用
 */
public class LoginParams {

    /**
     * Stays 0 until set; setTimeoutMillis stores any value, including negatives, without checking.
     */
    private long timeoutMillis;
    /**
     * Starts at 0, and the setter accepts any int.
     */
    private int retryCount;

    private String userId;
    private String phone;
    private String token;
    /**
     * Holds a plain int code with no range check; its default 0 cannot be told apart from an
     * explicitly set 0.
     */
    private int loginType;

    public String getToken() {
        return token;
    }
    public LoginParams setToken(String token) {
        this.token = token;
        return this;
    }

    public int getLoginType() {
        return loginType;
    }

    public LoginParams setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public LoginParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public LoginParams setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public LoginParams setPhone(String phone) {
        this.phone = phone;
        return this;
    }



    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public LoginParams setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

}
