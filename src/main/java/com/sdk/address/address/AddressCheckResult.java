/*
 * Immutable holder for the outcome code of one check; callers compare getCode with the listed
 * values.
 */
package com.sdk.address.address;

/**
 * Outcome of checking an AddressParam: 1 ok, 2 no param, 5 no current address, 8 no target address.
 */
public class AddressCheckResult {
    private final int code;

    public AddressCheckResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
