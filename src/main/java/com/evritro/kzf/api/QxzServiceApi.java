/*
 * Declares the user endpoints as form-encoded POSTs relative to Constant.Base_Url, with the form
 * fields taken from a map. Each returns an Observable of the raw body that makes its HTTP call
 * when subscribed, and BasePresent.request parses that body into a result class.
 */
package com.evritro.kzf.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The user's calls to the app's server; each answers a JSON result.
 */
public interface QxzServiceApi {
    @FormUrlEncoded
    @POST("desc/info")
    Observable<ResponseBody> getDescInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/info")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("withdraw/apply")
    Observable<ResponseBody> withDraw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("withdraw/app")
    Observable<ResponseBody> getWithdrawAppInfo(@FieldMap Map<String, String> params);

    /**
     * WithDrawAccountPresent parses this reply as WithDrawAccountResult.
     */
    @FormUrlEncoded
    @POST("withdraw/account")
    Observable<ResponseBody> getWithDrawAccount(@FieldMap Map<String, String> params);

    /**
     * Takes the account and name fields that AliPayActivity builds through AliPayRequest.
     */
    @FormUrlEncoded
    @POST("withdraw/alipay")
    Observable<ResponseBody> setAliPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("phone/code")
    Observable<ResponseBody> sendPhoneCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("phone/auth")
    Observable<ResponseBody> authPhone(@FieldMap Map<String, String> params);
}
