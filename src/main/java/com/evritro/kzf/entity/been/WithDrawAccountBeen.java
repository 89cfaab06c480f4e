/*
 * The data of WithDrawAccountResult: two strings, wechatOpenid and aliAccount, either null when
 * the reply leaves it out.
 */
package com.evritro.kzf.entity.been;

public class WithDrawAccountBeen {
    private String wechatOpenid;
    private String aliAccount;

    public String getWechatOpenid() { return wechatOpenid; }
    public void setWechatOpenid(String wechatOpenid) { this.wechatOpenid = wechatOpenid; }

    public String getAliAccount() { return aliAccount; }
    public void setAliAccount(String aliAccount) { this.aliAccount = aliAccount; }
}
