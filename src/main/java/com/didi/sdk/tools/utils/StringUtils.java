/*
 * Emptiness test that accepts null. Text made only of whitespace counts as non-empty.
 */
package com.didi.sdk.tools.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
