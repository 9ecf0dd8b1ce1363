/*
 * NetRequestManager also builds one on an HTTP failure, with the status code as errno and the
 * status message as errmsg.
 */
package com.didi.sdk.foundation.net;

/** The common part of every driver-API reply: errno 0 means success. */
public class BaseNetResponse {
    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
