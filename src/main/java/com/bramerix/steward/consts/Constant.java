/*
 * Gives screens two helpers: one turns a string map into a JSON request body for OkHttp calls, the
 * other keeps a money field's text in amount form as the user types.
 */
package com.bramerix.steward.consts;

import android.widget.EditText;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request helpers shared by the screens.
 */
public class Constant {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** The request body of an API call: the parameters as a JSON object. */
    public static RequestBody createParameter(HashMap<String, String> params) {
        // Gson writes the map as one flat JSON object of string values, e.g. {a=1} becomes
        // {"a":"1"}; an empty map gives {}.
        return RequestBody.create(JSON, new Gson().toJson(params));
    }

    /**
     * Keeps a typed money amount one: at most two decimals, "0." for a leading dot, and no
     * leading zero before a digit. text is the field's trimmed text; the field is changed only
     * when the amount is.
     */
    public static void calculate(String text, EditText editText) {
        String amount = text;
        int dot = amount.indexOf('.');
        // Keeps at most two digits after the dot: for "12.345" the dot is at 2 and the length is
        // 6, 6 - 2 = 4 > 3, so it becomes "12.34".
        if (dot >= 0 && amount.length() - dot > 3) {
            amount = amount.substring(0, dot + 3);
        }
        // A leading dot gets a zero, so ".5" becomes "0.5".
        if (amount.startsWith(".")) {
            amount = "0" + amount;
        }
        // Drops one leading zero before a digit: "05" becomes "5", while "0" and "0.5" stay; only
        // one zero goes per call, so "005" becomes "05".
        if (amount.length() > 1 && amount.charAt(0) == '0' && amount.charAt(1) != '.') {
            amount = amount.substring(1);
        }
        // Writes back only when a rule changed something, then moves the cursor to the end of the
        // new text.
        if (!amount.equals(text)) {
            editText.setText(amount);
            editText.setSelection(amount.length());
        }
    }
}
