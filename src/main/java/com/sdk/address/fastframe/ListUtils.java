/*
 * Collection checks that tolerate null: a null collection counts as empty and has size 0, so
 * callers need no null guard.
 */
package com.sdk.address.fastframe;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }
}
