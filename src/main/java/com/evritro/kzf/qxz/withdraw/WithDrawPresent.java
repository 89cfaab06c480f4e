/*
 * Sends the withdraw and withdraw-app-info requests. Each turns the caller's JSON into a map with
 * toMap, sends it through BasePresent.request with the expected result class, and passes the
 * parsed result unchanged to the matching IWithDrawView callback. No result is inspected here.
 */
package com.evritro.kzf.qxz.withdraw;

import com.evritro.kzf.api.QxzServiceApi;
import com.evritro.kzf.base.BasePresent;
import com.evritro.kzf.entity.result.BaseResult;
import com.evritro.kzf.entity.result.WithdrawAppInfoResult;

import rx.functions.Action1;

/**
 * Asks the server to pay out, and for the app that takes WeChat payouts.
 */
public class WithDrawPresent extends BasePresent<IWithDrawView> {

    public void withDraw(String json) {
        request(createApi(QxzServiceApi.class).withDraw(toMap(json)), BaseResult.class, new Action1<BaseResult>() {
            @Override
            public void call(BaseResult result) {
                getView().showWithDrawResult(result);
            }
        });
    }

    public void getWithdrawAppInfo(String json) {
        request(createApi(QxzServiceApi.class).getWithdrawAppInfo(toMap(json)), WithdrawAppInfoResult.class, new Action1<WithdrawAppInfoResult>() {
            @Override
            public void call(WithdrawAppInfoResult result) {
                getView().showWithdrawAppResult(result);
            }
        });
    }
}
