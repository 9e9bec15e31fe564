package com.bramerix.steward.ui.camera;

import android.app.Activity;

/**
 * Photos of a garment (extras "param1" its id, "param3" its photo count); built under another
 * issue.
 */
public class CameraActivity extends Activity {
}
