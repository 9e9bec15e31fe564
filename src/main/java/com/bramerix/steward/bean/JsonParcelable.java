/*
 * Parcelable support for the Gson beans. writeToParcel writes the whole bean as one JSON string,
 * and creator builds a Creator that reads that string back into the given class with the same Gson
 * instance.
 */
package com.bramerix.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Parcelable for the Gson beans: a bean travels through a Parcel as its JSON.
 */
public abstract class JsonParcelable implements Parcelable {
    private static final Gson GSON = new Gson();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GSON.toJson(this));
    }

    public static <T> Creator<T> creator(final Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                // type should be the class that wrote the JSON, because Gson drops JSON keys that
                // type does not declare.
                return GSON.fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Array.newInstance gives a real T[] of the right runtime type, which casting an
                // Object[] would not.
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
