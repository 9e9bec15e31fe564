/*
 * Holds one lazily built Retrofit instance for the API server, with Gson parsing and RxJava
 * Observables as return types. It also schedules requests so they run on an IO thread and answer
 * on the main thread.
 */
package com.bramerix.steward.retrofit;

import com.bramerix.steward.MyApplication;
import com.bramerix.steward.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Retrofit client of the API server named by the api_url setting.
 */
public class AppClient {
    private static Retrofit mRetrofit;

    /**
     * Synchronized so that concurrent first calls build only one instance. The base URL is read
     * from resources once, so a later change has no effect until the process restarts. Retrofit
     * rejects a base URL that does not end in a slash.
     */
    public static synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.getContext().getString(R.string.api_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /** Runs the request off the main thread and answers the subscriber on it. */
    public static <M> Subscription schedule(Observable<M> observable, Subscriber<M> subscriber) {
        // Returning the Subscription lets callers cancel; unsubscribing also runs ApiCallback's
        // pending-count decrement.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
