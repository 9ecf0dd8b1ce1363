/*
 * RpcCommon and RpcRecSug extend this class, so both carry errno.
 */
package com.sdk.poibase.model;

/**
 * Common answer of the POI API; errno 0 means success.
 */
public class HttpResultBase {
    public int errno;
}
