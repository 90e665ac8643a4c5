/*
 * Forwards to ListUtils, so null counts as empty with size zero.
 */
package com.tellenix.util;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return ListUtils.isEmpty(collection);
    }

    public static int size(Collection<?> collection) {
        return ListUtils.size(collection);
    }
}
