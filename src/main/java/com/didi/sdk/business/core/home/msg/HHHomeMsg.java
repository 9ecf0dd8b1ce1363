package com.didi.sdk.business.core.home.msg;

/** A message shown as a card on the home page. */
public class HHHomeMsg {
}
