package com.didi.payment.sign.sdk.sign;

/**
 * A payment channel that can be signed for auto-pay.
 */
public class SignChannel {
}
