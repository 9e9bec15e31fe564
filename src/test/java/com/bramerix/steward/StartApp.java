/*
 * Starts the whole app against the ApiServer through TestApp and prints every shown text. It then
 * draws the window's decor view into a bitmap and writes it as a PNG.
 */
package com.bramerix.steward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app with the server stand-in, prints the texts on
 * screen and saves a screenshot to target/screenshot.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApp app = new TestApp();
        System.out.println("---- screen ----\n" + app.screenText() + "----------------");
        View root = app.activity.getWindow().getDecorView();
        // Takes its size from the decor view, so it relies on setup having laid the window out. A
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        app.close();
    }
}
