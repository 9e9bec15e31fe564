package com.bramerix.steward.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher doing nothing, for watchers that need only some of its methods.
 */
public class MyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
