/*
 * The user/info reply: code and msg plus the QxzUserBeen as data.
 */
package com.evritro.kzf.entity.result;

import com.evritro.kzf.entity.been.QxzUserBeen;

public class QxzUserResult extends BaseResult {
    private QxzUserBeen data;

    public QxzUserBeen getData() { return data; }
    public void setData(QxzUserBeen data) { this.data = data; }
}
