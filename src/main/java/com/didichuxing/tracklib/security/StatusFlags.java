/*
 * Three int constants, 1 to 3, each implicitly public static final.
 */
package com.didichuxing.tracklib.security;

public interface StatusFlags {
    int code1 = 1;
    int code2 = 2;
    int code3 = 3;
}
