/*
 * AliPayActivity fills account and name and serializes this with fastjson, and the presenter sends
 * each property as a form field.
 */
package com.evritro.kzf.entity.request;

public class AliPayRequest extends BaseRequest {
    private String account;
    private String name;

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
