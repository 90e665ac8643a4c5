package com.tellenix.hulixuehushi.testing;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

/**
 * ViewModelProvider's AndroidViewModelFactory keeps the first Application it is given for the whole process. Each
 * Robolectric test has an Application of its own, so without this the question page's view model would read the
 * database of the first test that opened it.
 */
public final class AndroidViewModels {
    private AndroidViewModels() {
    }

    public static void forgetEarlierApplication() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
