package com.didi.payment.sign.server.bean;

/**
 * The auto-pay setting of a signed channel.
 */
public class AutoPayInfo {
}
