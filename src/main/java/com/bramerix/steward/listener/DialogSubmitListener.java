package com.bramerix.steward.listener;

/**
 * A dialog's answer: what kind (type) and the value entered.
 */
public interface DialogSubmitListener {
    void onSubmitClick(int type, Object data);
}
