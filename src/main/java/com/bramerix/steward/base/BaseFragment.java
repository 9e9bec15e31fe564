/*
 * Common base for the app's screens, built on Fragmentation's SupportFragment. It caches resources
 * on attach and registers with the default EventBus in onCreate when a subclass opts in through
 * useEventBus. In onDestroy it undoes that registration, cancels its request subscriptions and
 * closes the progress dialog. Requests go through apiStores and then addSubscription or request,
 * which gather AppClient's schedules in one CompositeSubscription so onDestroy can cancel them
 * together. The remaining helpers fill title bars, colours, recycler layouts and labels.
 */
package com.bramerix.steward.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.retrofit.ApiCallback;
import com.bramerix.steward.retrofit.ApiStores;
import com.bramerix.steward.retrofit.AppClient;
import com.bramerix.steward.util.SpanUtils;
import com.bramerix.steward.util.T;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportFragment;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: view helpers, the progress dialog, EventBus registration and requests.
 */
public class BaseFragment extends SupportFragment {

    /**
     * Set in onAttach, so it is null before the screen is attached.
     */
    protected Resources resources;
    private ProgressDialog mProgressDialog;
    /**
     * Created lazily by the first addSubscription and left null for screens that never send a
     * request, which onDestroy checks for.
     */
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        resources = context.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus must return the same value here and in onDestroy, or unregister is skipped
        // or called for a subscriber that was never registered.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        dismissProgressDialog();
        super.onDestroy();
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    /** Closes this screen; a result set before is handed to the screen that asked for it. */
    public void finish() {
        pop();
    }

    /** A layout's title bar: its text, the app's colour, and back closing the screen. */
    protected void initTitle(View view, CharSequence text) {
        ((TextView) view.findViewById(R.id.title)).setText(text);
        view.findViewById(R.id.title_layout).setBackgroundColor(getColors(R.color.colorPrimary));
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }

    public int getColors(@ColorRes int colorId) {
        return ContextCompat.getColor(_mActivity, colorId);
    }

    /** The view's text, trimmed. */
    public String getText(TextView view) {
        return view.getText().toString().trim();
    }

    public void initLinearRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    }

    public void setStatusBarTintColor(@ColorRes int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21 (Lollipop) on, so older devices keep their
            // current status bar colour.
            _mActivity.getWindow().setStatusBarColor(getColors(colorId));
        }
    }

    /** A required field's label: a red star before it. */
    public CharSequence mustSpanText(String label) {
        return new SpanUtils().append("*").setForegroundColor(Color.RED).append(label).create();
    }

    public void showProgressDialog() {
        // One dialog per screen, made on first use and reused, so repeated calls show the same
        // dialog again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(_mActivity);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden, so onDestroy and error paths
        // can call it without checking.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public ApiStores apiStores() {
        // Asks Retrofit for a new ApiStores proxy from AppClient.retrofit() on every call.
        return AppClient.retrofit().create(ApiStores.class);
    }

    public <M> void addSubscription(Observable<M> observable, Subscriber<M> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(AppClient.schedule(observable, subscriber));
    }

    /** Hands the data of a 200 answer to onData; the message of any other answer is toasted. */
    public <D> void request(Observable<BaseBean<D>> observable, Action1<D> onData) {
        // Passes T::show as the error action directly, with no view involved, unlike
        // BasePresenter.request.
        addSubscription(observable, ApiCallback.of(onData, T::show));
    }
}
