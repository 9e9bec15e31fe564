/*
 * Base for presenters. Each one keeps its view, one ApiStores made at construction, and a
 * CompositeSubscription holding every request it starts. request routes a call's data to a
 * callback and its errors to the view's showError, and detachView cancels everything; MvpFragment
 * calls detachView when its screen is destroyed.
 */
package com.bramerix.steward.base;

import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.retrofit.ApiCallback;
import com.bramerix.steward.retrofit.ApiStores;
import com.bramerix.steward.retrofit.AppClient;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the view and the requests it started.
 */
public class BasePresenter<V extends BaseView> {
    protected V mvpView;
    protected ApiStores apiStores = AppClient.retrofit().create(ApiStores.class);
    /**
     * Created eagerly. After detachView's unsubscribe, RxJava's CompositeSubscription unsubscribes
     * anything added later straight away, so a detached presenter cannot start new requests.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BasePresenter(V view) {
        mvpView = view;
    }

    public void detachView() {
        mCompositeSubscription.unsubscribe();
    }

    /** The parameters every request carries: the access token. */
    protected HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        // The token is read when the map is built, so each request carries the token current at
        // that moment.
        params.put("accessToken", SaveParamets.getToken());
        return params;
    }

    /** The parameters of a request about one order. */
    protected HashMap<String, String> order(String orderId) {
        // Starts from params so the access token is included, then adds orderId.
        HashMap<String, String> params = params();
        params.put("orderId", orderId);
        return params;
    }

    public <M> void addSubscription(Observable<M> observable, Subscriber<M> subscriber) {
        mCompositeSubscription.add(AppClient.schedule(observable, subscriber));
    }

    /**
     * Hands the data of a 200 answer to onData; any other code, or a failed request, reaches
     * the view's showError with the message.
     */
    protected <T> void request(Observable<BaseBean<T>> observable, Action1<T> onData) {
        addSubscription(observable, ApiCallback.of(onData, mvpView::showError));
    }
}
