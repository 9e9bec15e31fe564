/*
 * Shows a message in a centered TextView inside a dialog. Each getInstance call builds a new
 * dialog, so callers must keep the returned one in order to dismiss it. showWithSuccess adds a
 * check mark before the message and shows the dialog at once.
 */
package com.bramerix.steward.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A small dialog telling the outcome of an action, closed by dismiss().
 */
public class ZProgressHUD extends Dialog {
    private final TextView mMessage;

    private ZProgressHUD(Context context) {
        super(context);
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(48, 48, 48, 48);
        mMessage.setTextSize(16);
        setContentView(mMessage);
    }

    public static ZProgressHUD getInstance(Context context) {
        return new ZProgressHUD(context);
    }

    public void showWithSuccess(String message) {
        mMessage.setText("✓ " + message);
        show();
    }
}
