/*
 * Null collections and maps count as empty, with size zero.
 */
package com.tellenix.util;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Checks for lists, maps and phone numbers.
 */
public final class ListUtils {
    /** Mainland mobile numbers: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isMobileNumber(String number) {
        // Whitespace at either end is trimmed first, so " 13812345678 " passes; inner spaces or a
        // +86 prefix fail.
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    public static boolean isPhoneNumber(String number) {
        // Only the mobile pattern is checked, so other number forms return false.
        return isMobileNumber(number);
    }
}
