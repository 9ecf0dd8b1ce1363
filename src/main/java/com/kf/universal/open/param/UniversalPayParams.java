/*
 * Plain holder of public mutable fields with no checks; until they are set, ints are 0, strings
 * are null and isPrepay is false.
 */
package com.kf.universal.open.param;

/**
 * The order a payment is for.
 */
public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public int source;
    public boolean isPrepay;
}
