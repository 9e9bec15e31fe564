/*
 * Wraps a PopupWindow built through PopupWindowBuilder. The builder writes the view, size and
 * dimming flag into the outer object, and create makes the window from them. showAtLocation dims
 * the Activity behind it when asked, and the dismiss listener undoes the dimming however the
 * window closes.
 */
package com.bramerix.steward.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in one chain; it may dim the screen behind it while it shows.
 */
public class CustomPopWindow {
    private final Context mContext;
    /**
     * Null until PopupWindowBuilder.create runs, so every other method needs create first.
     */
    private PopupWindow mPopupWindow;
    private View mContentView;
    private boolean mBackgroundDark;
    /**
     * Width and height stay 0 unless size is called, which would give an empty window.
     */
    private int mWidth;
    private int mHeight;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming comes before showing, so the window never appears over an undimmed screen.
        if (mBackgroundDark) setBackgroundAlpha(0.6f);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        // Only an Activity has a window to dim; any other context shows the popup without dimming.
        if (!(mContext instanceof Activity)) return;
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mWindow.mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        public CustomPopWindow create() {
            // true makes the popup focusable, so back and outside taps reach it instead of the
            // screen below.
            PopupWindow popupWindow = new PopupWindow(mWindow.mContentView, mWindow.mWidth, mWindow.mHeight, true);
            // A background drawable is set together with outside touchable, so a tap outside the
            // content closes the window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
            popupWindow.setOutsideTouchable(true);
            // Every way of closing, whether a tap outside, back or dissmiss, passes through this
            // listener, so the dimmed screen is always returned to full brightness.
            popupWindow.setOnDismissListener(() -> {
                if (mWindow.mBackgroundDark) mWindow.setBackgroundAlpha(1f);
            });
            mWindow.mPopupWindow = popupWindow;
            return mWindow;
        }
    }
}
