/*
 * Fetches the record details for an IDescInfoView. getDescInfo shows a loading state, sends the
 * JSON parameters as a string map through a Retrofit service on the IO scheduler, and hands the
 * parsed DescInfoResult to the view on the main thread. The view must be attached before the call.
 * Each callback checks getView() and does nothing once the view is gone.
 */
package com.evritro.kzf.qxz.desc;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.kzf.api.QxzServiceApi;
import com.evritro.kzf.application.MyApplication;
import com.evritro.kzf.base.BasePresent;
import com.evritro.kzf.base.Constant;
import com.evritro.kzf.base.RXCallBack;
import com.evritro.kzf.entity.result.DescInfoResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DescInfoPresent extends BasePresent<IDescInfoView> {
    /**
     * params must be a JSON object whose values are strings, because it is parsed into Map<String,
     * String>. A new Retrofit instance is built on every call, using the application's shared
     * OkHttpClient.
     */
    void getDescInfo(String params) {
        getView().showLoadingView();
        //实例化retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        //实例化请求对象QxzServiceApi
        QxzServiceApi qxzServiceApi = retrofit.create(QxzServiceApi.class);
        //得到Observable
        Observable<ResponseBody> responseBodyObservable = qxzServiceApi.getDescInfo(
                JSONObject.parseObject(params, new TypeReference<Map<String, String>>() {})
        );
        //得到Subscription
        addSubscription(responseBodyObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    // Ends the loading state after a successful stream. When the request fails,
                    // onError runs instead of this method.
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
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
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }

                        // A ResponseBody can be read only once, so the text is kept in body and
                        // used for both the log line and the parsing. Any failure in reading,
                        // parsing or showDescInfo is caught and shown as an error, plus a toast of
                        // the exception text when that text is not empty.
                        try {
                            String body = responseBody.string();
                            Log.i("gao", "desc info detail: " + body);
                            DescInfoResult result=JSON.parseObject(body,DescInfoResult.class);
                            getView().showDescInfo(result);
                        } catch (Exception e) {
                            getView().showError();
                            if (!TextUtils.isEmpty(e.toString())) {
                                getView().showToast(e.toString());
                            }
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                })
        );
    }


}
