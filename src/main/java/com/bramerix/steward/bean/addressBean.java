/*
 * Loads the province, city and district tree from the app's address.json asset for the linked
 * picker. Provinces form the top level, their children are cities, and the cities' children are
 * districts, all using the self-nesting ChildrenBean. fromAssets reads and parses the whole file
 * on every call, so callers keep the result rather than reload it.
 */
package com.bramerix.steward.bean;

import android.content.Context;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * A province with its cities and their districts; each has a name (label) and a region code
 * (value), as in the app's assets/address.json.
 */
public class addressBean implements IPickerViewData {
    private String label;
    private List<ChildrenBean> children;

    /** The provinces of assets/address.json. */
    public static ArrayList<addressBean> fromAssets(Context context) {
        // try-with-resources closes the reader and the asset stream even when parsing fails;
        // decoding as UTF-8 reads the names the same on every device.
        try (Reader reader = new InputStreamReader(context.getAssets().open("address.json"), "UTF-8")) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<addressBean> type for
            // Gson, which would otherwise lose the element type.
            return new Gson().fromJson(reader, new TypeToken<ArrayList<addressBean>>() {
            }.getType());
        } catch (IOException e) {
            // A read failure yields an empty list instead of null; Gson's parse errors are
            // unchecked, not IOException, so they pass through to the caller.
            return new ArrayList<>();
        }
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }

    public static class ChildrenBean {
        private String label;
        private String value;
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }
    }
}
