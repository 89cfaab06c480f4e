/*
 * Loads data for the "me" screen through four separate requests and hands the results to an
 * IMeView. Each method builds a Retrofit client on Constant.Base_Url with the app's shared
 * OkHttpClient and turns a JSON object string into a map of String parameters. It then runs the
 * call on the io scheduler, delivers results on the Android main thread, and registers the
 * subscription with addSubscription. Response bodies are read as raw text and parsed with
 * fastjson. getConfig also writes many static fields of Constant, which other code reads later.
 * Only getUserInfo shows and hides the loading view.
 */
package com.evritro.kzf.qxz.me;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.kzf.api.OtherServiceApi;
import com.evritro.kzf.api.QxzServiceApi;
import com.evritro.kzf.application.MyApplication;
import com.evritro.kzf.base.BasePresent;
import com.evritro.kzf.base.Constant;
import com.evritro.kzf.base.RXCallBack;
import com.evritro.kzf.entity.been.BlackAppBeen;
import com.evritro.kzf.entity.been.ServiceQQBeen;
import com.evritro.kzf.entity.result.FloatIconResult;
import com.evritro.kzf.entity.result.MainNotificationResult;
import com.evritro.kzf.entity.result.QxzUserResult;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MePresent extends BasePresent<IMeView> {

    /**
     * Shows the loading view and then requests the user record; the result arrives through
     * getView().getUserInfo, and a failure ends in showError.
     */
    public void getUserInfo(String json) {
        // RxJava calls either onCompleted or onError, never both, so after a failed request this
        // loading view is not dismissed here; only showError is called.
        getView().showLoadingView();

        // No converter factory is added, so the service returns ResponseBody and every onNext
        // below parses the JSON text itself.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        QxzServiceApi qxzServiceApi = retrofit.create(QxzServiceApi.class);

        // The argument must be a flat JSON object; for example {"uid":"7"} becomes a map from uid
        // to "7". A malformed string makes fastjson throw here, before any request is sent, and
        // the exception reaches the caller.
        Map<String, String> map = JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
        Observable<ResponseBody> observable = qxzServiceApi.getUserInfo(map);
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back to it so they can touch views.
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {
                // The view can detach while the request is in flight, so each callback returns
                // early when getView() is null.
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
                // The base class handling runs first, then the view shows its error state.
                super.onError(e);
                getView().showError();
            }

            @Override
            public void onNext(ResponseBody value) {
                if (getView() == null) {
                    return;
                }
                try {
                    // string() reads the whole body in one go, and a body can only be read once,
                    // so the text is kept in a local variable for both logging and parsing.
                    String body = value.string();
                    // Bodies longer than 4000 characters are logged as two entries because logcat
                    // truncates long messages; a 6500-character body gives an "a" entry with
                    // characters 0 to 3999 and a "b" entry with 4000 to 6499, and the second part
                    // is not split again.
                    if (body.length() > 4000) {
                        Log.i("gao", "dfs user home: " + "a" + body.substring(0, 4000));
                        Log.i("gao", "dfs user home: " + "b" + body.substring(4000, body.length()));
                    } else {
                        Log.i("gao", "dfs user home: " + body);
                    }
                    QxzUserResult result = JSON.parseObject(body, QxzUserResult.class);
                    getView().getUserInfo(result);
                } catch (Exception e) {
                    getView().showError();
                    if (!TextUtils.isEmpty(e.toString())) {
                        getView().showToast(e.toString());
                    }
                    Log.i("gao", "onNext Exception:" + e.toString());
                }

            }
        }));
    }

    /**
     * Fetches app-wide configuration without a loading view; network errors go only to the base
     * class onError.
     */
    public void getConfig(String json) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();


        OtherServiceApi otherServiceApi = retrofit.create(OtherServiceApi.class);

        Map<String, String> map = JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
        Observable<ResponseBody> observable = otherServiceApi.getConfig(map);
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseBody value) {
                // Any failure here is only logged, including a JSON parse error or a detached view
                // at showFloatIcon. Fields assigned before the failure keep their new values.
                try {

                    String body = value.string();
                    Log.i("gao", "getConfig : " + body);
                    // Settings are read from the object under the top-level "data" key; if that
                    // key is missing, no Constant field changes and showFloatIcon is not called.
                    JSONObject jsonObject = JSON.parseObject(body).getJSONObject("data");
                    if (jsonObject != null) {
                        // Dotted names such as "wechat.official.account" are looked up as literal
                        // keys of one flat object, not as nested paths.
                        Constant.WECHAT_OFFICIAL_ACCOUNT = jsonObject.getString("wechat.official.account");
                        // The value is read and then discarded; nothing stores it.
                        jsonObject.getIntValue("valid.notice.count");
                        //记录联系人qq数据
                        String qqNumber = jsonObject.getString("qq.number");
                        String qqLink = jsonObject.getString("qq.link");
                        String qqTips = jsonObject.getString("qq.tips");
                        String qqAndroidKey = jsonObject.getString("qq.key.android");
                        // SERVICE_QQ is replaced only when a number is present, so a response
                        // without one keeps the earlier value.
                        if (!TextUtils.isEmpty(qqNumber)) {
                            ServiceQQBeen qq = new ServiceQQBeen();
                            qq.setQqNumber(qqNumber);
                            qq.setQqLink(qqLink);
                            qq.setQqTips(qqTips);
                            qq.setQqKeyAndroid(qqAndroidKey);
                            Constant.SERVICE_QQ = qq;
                        }
                        // Unlike SERVICE_QQ, these assignments are unconditional: getString
                        // returns null for a missing key, so an absent key clears the previous
                        // value.
                        Constant.WITHDRAW_INPUT_TIP = jsonObject.getString("withdraw.input.tip");
                        Constant.WITHDRAW_REMARK_TEXT = jsonObject.getString("withdraw.remark.text");
                        Constant.WITHDRAW_REMARK_MORE = jsonObject.getString("withdraw.remark.more");
                        Constant.EARN_SHARE_FROM_DESC = jsonObject.getString("earn.share.from.desc");
                        Constant.EARN_SHARE_FROM_SUBDESC = jsonObject.getString("earn.share.from.subdesc");
                        Constant.EARN_SHARE_TOTAL = jsonObject.getString("earn.share.total");
                        Constant.SHARE_FOR_USER_PRICE_TEXT = jsonObject.getString("share.for.user.price.text");
                        Constant.SHARE_FOR_USER_RATIO_TEXT = jsonObject.getString("share.for.user.ratio.text");
                        Constant.DESC_INTRO = jsonObject.getString("earn.by.desc.intro");
                        Constant.WECHAT_OFFICIAL_ACCOUNT_IMAGE = jsonObject.getString("wechat.official.account.icon.url");
                        Constant.WEICHAT_APPID = jsonObject.getString("wechat.appid");
                        Constant.ENABLE_ALIPAY = jsonObject.getString("enable.alipay");
                        Constant.SHARE_BUTTON_TEXT = jsonObject.getString("article.share.button.text");
                        Constant.WITHDRAW_AMOUNT_LIST = jsonObject.getString("withdraw.amount.list");
                        Constant.SHARE_TIP_LINE1 = jsonObject.getString("android.share.tip.line1");
                        Constant.SHARE_TIP_LINE2 = jsonObject.getString("android.share.tip.line2");
                        Constant.IS_SHOW_LOGIN_QQ = jsonObject.getString("enable.login.qq");
                        Constant.CHANGE_LOGIN_APP_TIP = jsonObject.getString("change.login.app.tip");

                        //从config中获取App黑名单
                        String blackAppStr = jsonObject.getString("android.black.app");
                        // An empty or missing list keeps the earlier BLACK_APP_LIST. If parseArray
                        // throws, the fields assigned after it, from IMAGE_VALID_CODE_ENABLE
                        // onward, are not updated.
                        if(!TextUtils.isEmpty(blackAppStr)){
                            List<BlackAppBeen> blackApps = JSON.parseArray(blackAppStr,BlackAppBeen.class);
                            Log.i("gao", "config: blackApp: "+ JSON.toJSONString(blackApps));
                            Constant.BLACK_APP_LIST = blackApps;
                        }

                        Constant.IMAGE_VALID_CODE_ENABLE = jsonObject.getString("image.valid.code.enable");

                        Constant.USER_REG_AWARD = jsonObject.getString("user.reg.award");
                        Constant.STAFF_SERVICE_URL = jsonObject.getString("staff.service.url");

                        //在config中获取是否显示float icon
                        String showFloatIcon = jsonObject.getString("show.float.icon");
                        // Called last, after every Constant field is written; the raw string is
                        // passed on as is and may be null.
                        getView().showFloatIcon(showFloatIcon);
                    }
                } catch (Exception e) {
                    Log.i("gao", "getConfig error: " + e.toString());

                }
            }
        }));
    }

    /**
     * Requests the floating-icon data and passes the parsed FloatIconResult to the view; every
     * failure, from the network or from the parsing, is only logged.
     */
    void getFloatIconInfo(String json) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi otherServiceApi = retrofit.create(OtherServiceApi.class);
        Map<String, String> map = JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
        Observable<ResponseBody> observable = otherServiceApi.getFloatIconInfo(map);
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This override does not call super, so the base RXCallBack error handling is
                // skipped for this request.
                Log.i("gao", "getFloatIconInfo error: " + e.toString());
            }

            @Override
            public void onNext(ResponseBody value) {

                try {
                    String body = value.string();
                    Log.i("gao", "getFloatIconInfo : " + body);
                    FloatIconResult result = JSON.parseObject(body, FloatIconResult.class);
                    // This call to the view sits inside the try, so any exception it throws is
                    // logged like a parse error.
                    getView().showFloatIconInfoResult(result);

                } catch (Exception e) {
                    Log.i("gao", "getFloatIconInfo error: " + e.toString());

                }
            }
        }));
    }

    /**
     * Requests the notices and passes the parsed MainNotificationResult to showNotificationView.
     */
    void getNotification(String json) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi otherServiceApi = retrofit.create(OtherServiceApi.class);
        Map<String, String> map = JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
        Observable<ResponseBody> observable = otherServiceApi.getNotices(map);
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            // Left empty without calling super, so a failed notices request leaves no log entry
            // and shows no error.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody value) {

                try {
                    String body = value.string();
                    Log.i("gao", "notification: " + body);
                    MainNotificationResult result = JSON.parseObject(body, MainNotificationResult.class);
                    getView().showNotificationView(result);

                } catch (Exception e) {
                    Log.i("gao", "error: " + e.toString());
                    // A failure to read or parse the body is shown to the user as a toast of the
                    // exception text, as well as being logged.
                    if (!TextUtils.isEmpty(e.toString())) {
                        getView().showToast(e.toString());
                    }
                }
            }
        }));
    }


}
