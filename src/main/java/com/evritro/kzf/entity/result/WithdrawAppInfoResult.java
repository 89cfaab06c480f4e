/*
 * The withdraw/app reply: code and msg with a WithdrawAppInfoBody as data.
 */
package com.evritro.kzf.entity.result;

public class WithdrawAppInfoResult extends BaseResult {
    private WithdrawAppInfoBody data;

    public WithdrawAppInfoBody getData() { return data; }
    public void setData(WithdrawAppInfoBody data) { this.data = data; }
}
