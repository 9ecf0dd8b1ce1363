package com.didi.payment.sign.server.bean;

/**
 * The signing details the server returns.
 */
public class SignInfo {
}
