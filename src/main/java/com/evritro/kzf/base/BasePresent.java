/*
 * Base for presenters: holds the attached view and a CompositeSubscription of pending requests,
 * builds Retrofit apis, turns JSON text into form fields and runs requests. Subclasses attach a
 * view before any request, pass a createApi call with toMap's fields to request, and detach when
 * the screen ends; after that, replies reach no view.
 */
package com.evritro.kzf.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.kzf.application.MyApplication;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the attached view and the presenter's pending requests; detaching ends them.
 */
public class BasePresent<V extends IBaseView> {
    private V mView;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        // clear unsubscribes each pending request but leaves the composite usable, so the
        // presenter can be attached again.
        mSubscriptions.clear();
    }

    public V getView() {
        return mView;
    }

    public void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /** The api on Constant.Base_Url and the shared client. */
    protected <A> A createApi(Class<A> api) {
        // A new Retrofit is built on each call, so a changed Constant.Base_Url applies to the next
        // api made.
        return new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(api);
    }

    /**
     * One form field per JSON property, e.g. {"account":"abc","name":"xy"} gives account=abc and
     * name=xy.
     */
    protected Map<String, String> toMap(String json) {
        return JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
    }

    /**
     * Runs a call as MePresent.getUserInfo does: the loading view while it runs, the body parsed
     * into type and handed to show on the main thread, and the error shown on the view.
     */
    protected <R> void request(Observable<ResponseBody> observable, final Class<R> type, final Action1<R> show) {
        // Called before subscribing and without a null check, so the view must already be
        // attached.
        getView().showLoadingView();
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {
                if (getView() != null) {
                    getView().dismissLoadingView();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getView() == null) {
                    return;
                }
                super.onError(e);
                getView().showError();
            }

            @Override
            public void onNext(ResponseBody value) {
                // Detached views get nothing, so show may call getView without checking for null.
                if (getView() == null) {
                    return;
                }
                try {
                    // A failure reading the body, parsing it or inside show lands in the catch.
                    show.call(JSON.parseObject(value.string(), type));
                } catch (Exception e) {
                    // showError also closes the loading view; onCompleted still follows because
                    // the exception is caught here.
                    getView().showError();
                    if (!TextUtils.isEmpty(e.toString())) {
                        getView().showToast(e.toString());
                    }
                }
            }
        }));
    }
}
