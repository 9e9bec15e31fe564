/*
 * Shows short toasts through the application context, so they can be shown without an Activity.
 */
package com.bramerix.steward.util;

import android.widget.Toast;

import com.bramerix.steward.MyApplication;

/**
 * Short toasts.
 */
public class T {
    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
