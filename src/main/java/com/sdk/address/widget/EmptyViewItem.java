/*
 * Callers must test emptyViewType before casting address, because a wrong cast throws
 * ClassCastException.
 */
package com.sdk.address.widget;

/**
 * A row of the empty-state list: emptyViewType 1 start, 3 address (address is an RpcPoiBaseInfo), else tip.
 */
public class EmptyViewItem {
    public int emptyViewType;
    public Object address;
}
