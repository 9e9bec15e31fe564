/*
 * The callback every presenter can use to pass a failed request's message back to its screen.
 */
package com.bramerix.steward.base;

/**
 * What every presenter may tell its view.
 */
public interface BaseView {
    void showError(String msg);
}
