/*
 * The withdraw/account reply that WithDrawAccountPresent parses and passes to
 * showWithDrawAccountResult.
 */
package com.evritro.kzf.entity.result;

import com.evritro.kzf.entity.been.WithDrawAccountBeen;

public class WithDrawAccountResult extends BaseResult {
    private WithDrawAccountBeen data;

    public WithDrawAccountBeen getData() { return data; }
    public void setData(WithDrawAccountBeen data) { this.data = data; }
}
