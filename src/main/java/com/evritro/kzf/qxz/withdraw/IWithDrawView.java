/*
 * Callbacks through which WithDrawPresent delivers the payout reply and the payout app info to the
 * withdraw screen.
 */
package com.evritro.kzf.qxz.withdraw;

import com.evritro.kzf.base.IBaseView;
import com.evritro.kzf.entity.result.BaseResult;
import com.evritro.kzf.entity.result.WithdrawAppInfoResult;

public interface IWithDrawView extends IBaseView {
    void showWithDrawResult(BaseResult result);

    void showWithdrawAppResult(WithdrawAppInfoResult result);
}
