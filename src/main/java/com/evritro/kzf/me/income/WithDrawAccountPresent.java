/*
 * Runs the two account calls through BasePresent.request. Each takes JSON object text that toMap
 * turns into form fields, and hands the parsed reply to the matching view method.
 */
package com.evritro.kzf.me.income;

import com.evritro.kzf.api.QxzServiceApi;
import com.evritro.kzf.base.BasePresent;
import com.evritro.kzf.entity.result.BaseResult;
import com.evritro.kzf.entity.result.WithDrawAccountResult;

import rx.functions.Action1;

/**
 * Loads the accounts that payouts go to, and sets the Alipay one.
 */
public class WithDrawAccountPresent extends BasePresent<IWithDrawAccountView> {

    public void getWithDrawAccount(String json) {
        // The reply reaches the view unchecked; judging its code is left to the view.
        request(createApi(QxzServiceApi.class).getWithDrawAccount(toMap(json)), WithDrawAccountResult.class, new Action1<WithDrawAccountResult>() {
            @Override
            public void call(WithDrawAccountResult result) {
                getView().showWithDrawAccountResult(result);
            }
        });
    }

    public void setAliPay(String json) {
        // Parsed only as BaseResult, so any data in the reply is dropped.
        request(createApi(QxzServiceApi.class).setAliPay(toMap(json)), BaseResult.class, new Action1<BaseResult>() {
            @Override
            public void call(BaseResult result) {
                getView().showSetAliPayResult(result);
            }
        });
    }
}
