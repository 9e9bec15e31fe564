package com.bramerix.steward.consts;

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
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
