/*
 * Adapts an RxJava Subscriber to the app's callback style and counts live requests across the
 * whole app. onStart bumps a shared counter and registers its own decrement as an unsubscribe
 * action. onNext forwards to onSuccess, and both terminal events end in onFinish, with onError
 * going through onFailure first. The factory method of builds a callback that splits answers by
 * their HTTP code.
 */
package com.bramerix.steward.retrofit;

import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.util.T;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * Receives one answer on the main thread: onSuccess with the answer, onFailure when the request
 * fails (a toast unless overridden), then onFinish.
 */
public abstract class ApiCallback<M> extends Subscriber<M> {

    /**
     * Shared by every callback instance; it returns to zero only once each started subscriber has
     * been unsubscribed.
     */
    private static final AtomicInteger PENDING = new AtomicInteger();

    public abstract void onSuccess(M model);

    public abstract void onFinish();

    public void onFailure(String msg) {
        T.show(msg);
    }

    /**
     * A callback that hands the data of a 200 answer to onData, and the message of any other
     * answer, or of a failed request, to onError.
     */
    public static <T> ApiCallback<BaseBean<T>> of(Action1<T> onData, Action1<String> onError) {
        return new ApiCallback<BaseBean<T>>() {
            @Override
            public void onSuccess(BaseBean<T> model) {
                // A non-200 answer arrives through onNext, not onError, so it has to be routed to
                // onError here.
                if (model.getHttpCode() == 200) {
                    onData.call(model.getData());
                } else {
                    onError.call(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                onError.call(msg);
            }

            @Override
            public void onFinish() {
            }
        };
    }

    /** Requests started and neither finished nor cancelled, in the whole app. */
    public static int pending() {
        return PENDING.get();
    }

    @Override
    public void onStart() {
        // The decrement runs when the subscriber is unsubscribed, which covers both a finished
        // request and one cancelled before it answered.
        PENDING.incrementAndGet();
        add(Subscriptions.create(PENDING::decrementAndGet));
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        // The failure message is shown before onFinish, so onFinish always comes last.
        onFailure("网络请求失败: " + e.getMessage());
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
