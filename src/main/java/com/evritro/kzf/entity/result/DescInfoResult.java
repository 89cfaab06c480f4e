/*
 * The desc/info reply: the shared code and msg plus a DescInfoBeen as data.
 */
package com.evritro.kzf.entity.result;

import com.evritro.kzf.entity.been.DescInfoBeen;

public class DescInfoResult extends BaseResult {
    private DescInfoBeen data;

    public DescInfoBeen getData() { return data; }
    public void setData(DescInfoBeen data) { this.data = data; }
}
