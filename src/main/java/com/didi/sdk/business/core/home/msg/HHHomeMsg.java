/*
 * A mutable holder with public fields, where read starts false and both strings start null.
 */
package com.didi.sdk.business.core.home.msg;

/** A message shown as a card on the home page. */
public class HHHomeMsg {
    public String msgId;
    /** The page the card opens; may be empty. */
    public String url;
    public boolean read;
}
