/*
 * Read-only call data with getters only; callType is boxed and may be null.
 * SmartCallBusinessService passes these values to CallStatusListener.
 */
package com.didi.sdk.business.core.smartcall.api.model;

/** The smart-call push (DMC 990005): which call, of what type, to which number. */
public class SecurityCallEntity {
    private String activeId;
    private Integer callType;
    private String callNum;

    public String getActiveId() {
        return activeId;
    }

    public Integer getCallType() {
        return callType;
    }

    public String getCallNum() {
        return callNum;
    }
}
