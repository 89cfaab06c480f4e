package com.evritro.kzf.qxz.me;

import com.evritro.kzf.base.IBaseView;
import com.evritro.kzf.entity.result.FloatIconResult;
import com.evritro.kzf.entity.result.MainNotificationResult;
import com.evritro.kzf.entity.result.QxzUserResult;

public interface IMeView extends IBaseView {
    void getUserInfo(QxzUserResult result);

    /** Called once the config is in Constant, with its "show.float.icon" value. */
    void showFloatIcon(String showFloatIcon);

    void showFloatIconInfoResult(FloatIconResult result);

    void showNotificationView(MainNotificationResult result);
}
