/*
 * Callbacks through which AuthPhonePresent hands the send-code and bind replies to the screen.
 */
package com.evritro.kzf.qxz.withdraw;

import com.evritro.kzf.base.IBaseView;
import com.evritro.kzf.entity.result.BaseResult;

public interface IAuthPhoneView extends IBaseView {
    void showSendCodeResult(BaseResult result);

    void showAuthPhoneResult(BaseResult result);
}
