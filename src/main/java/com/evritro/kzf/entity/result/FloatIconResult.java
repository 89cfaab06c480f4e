/*
 * The float/icon reply: code and msg plus one NoticeBeen as data.
 */
package com.evritro.kzf.entity.result;

import com.evritro.kzf.entity.been.NoticeBeen;

public class FloatIconResult extends BaseResult {
    private NoticeBeen data;

    public NoticeBeen getData() { return data; }
    public void setData(NoticeBeen data) { this.data = data; }
}
