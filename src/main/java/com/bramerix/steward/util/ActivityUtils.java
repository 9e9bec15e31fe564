/*
 * Builds intents that leave the current screen: one for the in-app camera, and one that opens the
 * phone dialer with a number filled in.
 */
package com.bramerix.steward.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bramerix.steward.ui.camera.CameraActivity;

/**
 * Intents to other screens and apps.
 */
public class ActivityUtils {

    public static Intent JumpCameraActivity(Activity activity) {
        return new Intent(activity, CameraActivity.class);
    }

    public static void callActivity(Activity activity, String phone) {
        // ACTION_DIAL only prefills the dialer; the user still places the call, so no call
        // permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
