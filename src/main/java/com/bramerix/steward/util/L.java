/*
 * Writes info-level log lines under one shared tag.
 */
package com.bramerix.steward.util;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class L {
    private static final String TAG = "steward";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
