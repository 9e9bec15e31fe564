/*
 * Reads the saved access token from the app's private "steward" preferences, falling back to the
 * access_token string resource while no token has been saved.
 */
package com.bramerix.steward.consts;

import android.content.Context;

import com.bramerix.steward.MyApplication;
import com.bramerix.steward.R;

/**
 * Saved settings of the signed-in runner.
 */
public class SaveParamets {
    private static final String PREFS = "steward";

    /** The saved access token; the access_token setting until one is saved. */
    public static String getToken() {
        Context context = MyApplication.getContext();
        // getString returns the fallback only when the key is absent; a stored value, even an
        // empty one, is returned as is.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString("accessToken", context.getString(R.string.access_token));
    }
}
