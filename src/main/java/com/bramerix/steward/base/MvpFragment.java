/*
 * Screen base that owns a presenter: the presenter is made before BaseFragment's onCreate and
 * detached after BaseFragment's onDestroy. Errors close the progress dialog before the message is
 * shown.
 */
package com.bramerix.steward.base;

import android.os.Bundle;

import com.bramerix.steward.util.T;

/**
 * A screen with a presenter, created before the screen's own code runs.
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if createPresenter returned null.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    public void showError(String msg) {
        dismissProgressDialog();
        T.show(msg);
    }
}
