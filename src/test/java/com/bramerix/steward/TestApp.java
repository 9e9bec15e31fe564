package com.bramerix.steward;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerix.steward.retrofit.ApiCallback;
import com.bramerix.steward.ui.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import apiserver.ApiServer;
import me.yokeyword.fragmentation.SupportFragment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would: the server stand-in with its seed, MainActivity, screens opened
 * on its stack, and waits until the requests are answered and the main looper is idle.
 */
public class TestApp {
    public ApiServer server;
    public MainActivity activity;
    public ActivityController<MainActivity> controller;

    public TestApp() {
        try {
            server = new ApiServer(RuntimeEnvironment.getApplication().getString(R.string.api_url));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    public void close() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /** Waits up to ten seconds for every request to be answered and the main looper to run dry. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (ApiCallback.pending() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (ApiCallback.pending() == 0) return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("requests still pending");
    }

    /** Opens a screen on top of the stack from the screen now on top. */
    public <F extends SupportFragment> F start(F fragment) {
        top().start(fragment);
        settle();
        return fragment;
    }

    public SupportFragment top() {
        List<android.support.v4.app.Fragment> all = activity.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isVisible()) return (SupportFragment) all.get(i);
        }
        return null;
    }

    /** The view with this id on the top screen. */
    public View view(int id) {
        return top().getView().findViewById(id);
    }

    public String text(int id) {
        return text(top().getView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The order the server took last. */
    public JsonObject lastOrder() {
        JsonArray orders = server.state.getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    public void click(View view) {
        view.performClick();
        settle();
    }

    /** Clicks the shown view whose text is text. */
    public void click(String text) {
        for (View v : texts(activity.getWindow().getDecorView())) {
            if (((TextView) v).getText().toString().equals(text)) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Clicks the button of the row that shows name, under root. */
    public static void clickInRow(View root, String name, int buttonId) {
        for (View v : texts(root)) {
            if (((TextView) v).getText().toString().equals(name)) {
                ((View) v.getParent()).findViewById(buttonId).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown TextViews under root, in layout order. */
    public static List<View> texts(View root) {
        List<View> out = new ArrayList<>();
        if (!root.isShown()) return out;
        if (root instanceof TextView) out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    /** All shown texts on screen, one line each. */
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        for (View v : texts(activity.getWindow().getDecorView())) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0) sb.append(t).append('\n');
        }
        return sb.toString();
    }

    /** The socket of a Bluetooth printer bonded on an enabled adapter that the app may use. */
    public static BluetoothSocket printer() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        return printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    /** The text printed into the printer's socket, read up to the receipt's closing feed. */
    public static String printed(BluetoothSocket socket) throws Exception {
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        long end = System.currentTimeMillis() + 5000;
        while (!got.toString("GBK").endsWith("\u001Bd\u0004") && System.currentTimeMillis() < end) {
            if (sink.available() > 0) got.write(sink.read());
            else Thread.sleep(5);
        }
        return got.toString("GBK");
    }
}
