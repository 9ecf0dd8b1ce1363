package com.didi.payment.sign.server.bean;

/**
 * The sign state of a channel.
 */
public class SignStatus {
}
