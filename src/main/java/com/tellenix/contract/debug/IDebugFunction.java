package com.tellenix.contract.debug;

import android.util.Pair;

import java.util.List;

/**
 * Helps in debug builds only.
 */
public interface IDebugFunction {
    /**
     * Test accounts as (name, password).
     */
    List<Pair<String, String>> getDebugInnerAccount();
}
