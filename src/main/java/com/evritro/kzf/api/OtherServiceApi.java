/*
 * Three form-encoded POST endpoints relative to Constant.Base_Url; each returns an Observable of
 * the raw body, and the HTTP call runs only when that Observable is subscribed.
 */
package com.evritro.kzf.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The app's settings, float icon and notices.
 */
public interface OtherServiceApi {
    @FormUrlEncoded
    @POST("config")
    Observable<ResponseBody> getConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("float/icon")
    Observable<ResponseBody> getFloatIconInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("notices")
    Observable<ResponseBody> getNotices(@FieldMap Map<String, String> params);
}
