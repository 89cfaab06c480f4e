/*
 * The screen side of WithDrawAccountPresent: one method per reply, each called on the main thread
 * while the view is attached.
 */
package com.evritro.kzf.me.income;

import com.evritro.kzf.base.IBaseView;
import com.evritro.kzf.entity.result.BaseResult;
import com.evritro.kzf.entity.result.WithDrawAccountResult;

public interface IWithDrawAccountView extends IBaseView {
    void showWithDrawAccountResult(WithDrawAccountResult result);

    void showSetAliPayResult(BaseResult result);
}
