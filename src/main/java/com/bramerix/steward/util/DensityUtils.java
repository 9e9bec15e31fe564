/*
 * Reads the display size in pixels from the application context's resources, so no Activity is
 * needed to call it.
 */
package com.bramerix.steward.util;

import com.bramerix.steward.MyApplication;

/**
 * Screen size in pixels.
 */
public class DensityUtils {

    public static int getScreenW() {
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH() {
        return MyApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
