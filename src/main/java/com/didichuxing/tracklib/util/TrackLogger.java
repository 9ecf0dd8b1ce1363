/*
 * Ages out in-memory track items, removing in place each entry of a queue whose timestamp lies
 * further back than the expiry.
 */
package com.didichuxing.tracklib.util;

import com.didichuxing.tracklib.model.TimedItem;

import java.util.Iterator;
import java.util.Queue;

/**
 * Upkeep of the track logs kept in memory.
 */
public final class TrackLogger {
    private TrackLogger() {
    }

    /**
     * Removes every item older than expiryMillis (age = now - timestamp; an age equal to the
     * expiry is kept). The whole queue is scanned, since items may be out of order. An expiry of
     * zero or less keeps everything.
     */
    public static <T extends TimedItem> void trim(Queue<T> items, long expiryMillis) {
        if (expiryMillis <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        for (Iterator<T> it = items.iterator(); it.hasNext(); ) {
            // E.g. with now 10000 and an expiry of 3000, an item stamped 7000 (age 3000) stays,
            // and one stamped 6999 (age 3001) is removed through the iterator.
            if (now - it.next().getTimeStamp() > expiryMillis) {
                it.remove();
            }
        }
    }
}
