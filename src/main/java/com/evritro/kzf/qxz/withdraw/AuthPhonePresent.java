/*
 * Wraps two QxzServiceApi calls. For each, the screen's JSON is turned into a map with toMap, sent
 * through BasePresent.request along with the expected result class, and the parsed BaseResult is
 * passed unchanged to the matching IAuthPhoneView callback. Neither call inspects the result; the
 * screen does that.
 */
package com.evritro.kzf.qxz.withdraw;

import com.evritro.kzf.api.QxzServiceApi;
import com.evritro.kzf.base.BasePresent;
import com.evritro.kzf.entity.result.BaseResult;

import rx.functions.Action1;

/**
 * Has the server send a code to a phone, and checks the code the user enters.
 */
public class AuthPhonePresent extends BasePresent<IAuthPhoneView> {

    public void sendCode(String json) {
        request(createApi(QxzServiceApi.class).sendPhoneCode(toMap(json)), BaseResult.class, new Action1<BaseResult>() {
            @Override
            public void call(BaseResult result) {
                getView().showSendCodeResult(result);
            }
        });
    }

    public void authPhone(String json) {
        request(createApi(QxzServiceApi.class).authPhone(toMap(json)), BaseResult.class, new Action1<BaseResult>() {
            @Override
            public void call(BaseResult result) {
                getView().showAuthPhoneResult(result);
            }
        });
    }
}
