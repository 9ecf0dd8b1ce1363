/*
 * A process-wide tab cache where both methods lock the single instance and copy the list, so
 * callers never share the stored one.
 */
package com.didi.sdk.business.core.msg.api.config;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

/** Keeps the message box's last tabs in memory. */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final List<PagerInfo.Tab> tabCache = new ArrayList<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<PagerInfo.Tab> getTabCache() {
        // The list is copied but the Tab objects are not, so changing the result leaves the cache
        // alone.
        return new ArrayList<>(tabCache);
    }

    /** Replaces the cached tabs; null clears them. */
    public synchronized void setTabCache(List<PagerInfo.Tab> tabs) {
        tabCache.clear();
        if (tabs != null) {
            tabCache.addAll(tabs);
        }
    }
}
