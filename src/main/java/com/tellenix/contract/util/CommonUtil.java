/*
 * Treats a null collection as empty: isEmpty gives true and getSafeSize gives 0, so callers need
 * no null check.
 */
package com.tellenix.contract.util;

import java.util.Collection;

/**
 * Null-safe collection helpers.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int getSafeSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
