/*
 * Classifies an IOException by handing it unchanged to CommonUtils.isNetworkException and
 * returning that answer.
 */
package com.sdk.address.util;

import java.io.IOException;

public class NetErrorUtil {

    /** True for connect, timeout and unknown-host failures. */
    public static boolean isNetError(IOException e) {
        return CommonUtils.isNetworkException(e);
    }
}
