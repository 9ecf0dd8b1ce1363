/*
 * Time-stamped cache on a ConcurrentLinkedQueue. addItem passes each item through an interval gate
 * and a duplicate gate, both compared against latestItem. It then appends the item, passes the
 * queue and expiryMillis to TrackLogger.trim, and records the item as latest. Readers can copy,
 * drain, or query the queue by time window, by head age or by last N items. latestItem survives
 * clearItems and drainItems, so the gates keep comparing against the last accepted item.
 */
package com.didichuxing.tracklib.security;

import com.didichuxing.tracklib.model.TimedItem;
import com.didichuxing.tracklib.util.TrackDebugLogger;
import com.didichuxing.tracklib.util.TrackLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 缓存管理类
 * @param <T> 缓存对象
 */
public class CacheCollection<T extends TimedItem> {
    
    private static final String TAG = "CacheCollection";

    private T latestItem;

    /**
     * Iterating this queue while other threads add to it throws no
     * ConcurrentModificationException. Its size() walks every node, so it is not constant time.
     */
    private Queue<T> items = new ConcurrentLinkedQueue<>();

    private long expiryMillis; // item 保留期限

    /**
     * A value of zero or less turns the interval gate off.
     */
    private long minIntervalMillis = 0;

    private boolean allowDuplicates = true;

    public CacheCollection(long expiryMs, boolean allowDuplicates) {
        this.expiryMillis = expiryMs;
        this.allowDuplicates = allowDuplicates;
    }

    public CacheCollection(long expiryMs) {
        this(expiryMs, true);
    }


    public void addItem(T toAdd) {
        if (toAdd == null) {
            return;
        }
        if (!isIntervalElapsed(toAdd)) {
            return;
        }

        // latestItem is updated only after the append, so both gates compare against the
        // previously accepted item.
        if (!isDistinctFromLatest(toAdd)) {
            return;
        }
        items.add(toAdd);
        TrackLogger.trim(items, expiryMillis);
        latestItem = toAdd;
    }


    private boolean isDistinctFromLatest(T candidate) {
        // Only the latest item is checked, not the whole queue. Example with duplicates off and
        // latest at 1000: a candidate at 1000 is rejected and one at 1001 is accepted.
        return allowDuplicates || latestItem == null || candidate.getTimeStamp() != latestItem.getTimeStamp();
    }


    private boolean isIntervalElapsed(T candidate) {
        if (minIntervalMillis <= 0 || latestItem == null) {
            return true;
        }
        long delta = candidate.getTimeStamp() - latestItem.getTimeStamp();
        // Example with a 500 ms interval and latest at 1000: 1200 is rejected, 1500 is accepted,
        // and 900 is accepted because a delta of zero or less bypasses the gate.
        return delta <= 0 || delta >= minIntervalMillis;
    }


    public void setAllowDuplicates(boolean allow) {
        this.allowDuplicates = allow;
    }


    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    // 清空缓存，并返回获取到的数据
    public List<T> drainItems() {
        // Polling hands each item to exactly one caller, even with concurrent drains. Items added
        // during the loop may be returned or left behind.
        List<T> drained = new LinkedList<>();
        while (true) {
            T first = items.poll();
            if (first == null) {
                break;
            }
            drained.add(first);
        }
        return drained;
    }

    public void clearItems() {
        items.clear();
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public void setExpiryMillis(long ms) {
        this.expiryMillis = ms;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }
    
    /**
     * 获取队列头部对象
     * 
     * @return 队列头部对象，队列为空时返回null
     */
    public T peekHead() {
        return items.peek();
    }

    public void setMinIntervalMillis(long ms) {
        this.minIntervalMillis = ms;
    }

    public T getLatestItem() {
        return latestItem;
    }

    /**
     * 判断队列头部对象是否超过指定年龄
     * 
     * @param maxAgeMillis 最大允许年龄（毫秒）
     * @return true表示队列头部存在且超过指定年龄，false表示队列为空或未超过指定年龄
     */
    public boolean isHeadOlderThan(long maxAgeMillis) {
        T head = peekHead();
        if (head == null) {
            return false;
        }
        
        long currentTime = System.currentTimeMillis();
        // Compares against the wall clock, so timestamps must be epoch milliseconds. An age
        // exactly equal to maxAgeMillis counts as old.
        long ageMillis = currentTime - head.getTimeStamp();
        return ageMillis >= maxAgeMillis;
    }

    /**
     * 获取指定时间范围内的对象列表
     * 
     * @param startTimeStampMillis 开始时间戳（毫秒），包含此时间
     * @param endTimeStampMillis 结束时间戳（毫秒），不包含此时间
     * @return 指定时间范围内的对象列表，按添加顺序排列
     */
    public List<T> getItemsBetween(long startTimeStampMillis, long endTimeStampMillis) {
        TrackDebugLogger.log("[CacheCollection] startMillis: " +startTimeStampMillis+ " endMillis: " + endTimeStampMillis + " size: " + items.size());
        List<T> result = new LinkedList<>();

        // Any non-positive bound, or an end that is not after the start, returns an empty list.
        // The scan does not stop early, so out-of-order timestamps are still found.
        if (startTimeStampMillis <= 0 || endTimeStampMillis <= 0 || endTimeStampMillis <= startTimeStampMillis) {
                return result;
        }

        
        for (T item : items) {
            long itemTimeStamp = item.getTimeStamp();
            if (itemTimeStamp >= startTimeStampMillis && itemTimeStamp < endTimeStampMillis) {
                result.add(item);
            }
        }
        
        return result;
    }

    public List<T> getLastItems(int itemNum) {
        List<T> result = new ArrayList<>(itemNum);

        int index = 0;
        // Example: size 5 and itemNum 2 give start 3, so the items at index 4 and 5 are kept. If
        // itemNum exceeds the size, start becomes 0 and all items are kept. A negative itemNum
        // makes the ArrayList constructor above throw IllegalArgumentException.
        int start = items.size() - itemNum;
        if (start < 0) {
            start = 0;
        }
        for (T item : items) {
            ++index;
            if (index > start) {
                result.add(item);
            }
        }

        return result;
    }

    public long getMinIntervalMillis() {
        return this.minIntervalMillis;
    }
}
