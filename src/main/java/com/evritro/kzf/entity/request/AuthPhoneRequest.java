/*
 * Pairs a phone number with its code; both are plain strings, null until set.
 */
package com.evritro.kzf.entity.request;

public class AuthPhoneRequest extends BaseRequest {
    private String phone;
    private String code;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
