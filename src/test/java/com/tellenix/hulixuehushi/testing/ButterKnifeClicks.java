package com.tellenix.hulixuehushi.testing;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife takes no click until the main thread has run after the last one; a test that ends right after a click
 * leaves its switch off for the tests after it, whose clicks would then do nothing.
 */
public final class ButterKnifeClicks {
    private ButterKnifeClicks() {
    }

    public static void rearm() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
