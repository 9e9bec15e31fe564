package com.bramerix.steward.retrofit;

import com.bramerix.steward.util.T;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Receives one answer on the main thread: onSuccess with the answer, onFailure when the request
 * fails (a toast unless overridden), then onFinish.
 */
public abstract class ApiCallback<M> extends Subscriber<M> {

    private static final AtomicInteger PENDING = new AtomicInteger();

    public abstract void onSuccess(M model);

    public abstract void onFinish();

    public void onFailure(String msg) {
        T.show(msg);
    }

    /** Requests started and neither finished nor cancelled, in the whole app. */
    public static int pending() {
        return PENDING.get();
    }

    @Override
    public void onStart() {
        PENDING.incrementAndGet();
        add(Subscriptions.create(PENDING::decrementAndGet));
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        onFailure("网络请求失败: " + e.getMessage());
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
