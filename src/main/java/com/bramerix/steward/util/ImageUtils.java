/*
 * Shows a network image in an ImageView, putting a placeholder up first.
 */
package com.bramerix.steward.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bramerix.steward.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads images into views.
 */
public class ImageUtils {

    /** The default head until the image at url (if any) has loaded. */
    public static void loadHeadImage(Context context, String url, ImageView view) {
        // The placeholder goes up before anything else, so the view never keeps an earlier image
        // while this one loads or after it fails.
        view.setImageResource(R.drawable.head_default);
        if (CheckUtils.isEmpty(url)) {
            return;
        }
        // Download and decoding run on a new thread because network I/O is not allowed on the main
        // thread.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    // post hands the bitmap back to the UI thread, the only thread that may touch
                    // the view; an undecodable stream or an IOException leaves the placeholder.
                    view.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                L.i("head image not loaded: " + e.getMessage());
            }
        }).start();
    }
}
