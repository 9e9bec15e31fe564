/*
 * Stores the application context in a static field when the process starts, so code holding no
 * Context can fetch it.
 */
package com.bramerix.steward;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the static helpers (T, SaveParamets, the API client).
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        // Returns null if called before onCreate has run.
        return context;
    }
}
