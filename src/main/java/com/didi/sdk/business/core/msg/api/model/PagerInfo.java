/*
 * A plain holder whose tabs may be null, in which case MsgBoxActivity keeps the cached tabs.
 */
package com.didi.sdk.business.core.msg.api.model;

import java.util.List;

/** The message box page: its tabs. */
public class PagerInfo {
    public List<Tab> tabs;

    public static class Tab {
        public int id;
        public String title;
    }
}
