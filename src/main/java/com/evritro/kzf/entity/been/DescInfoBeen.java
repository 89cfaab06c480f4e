/*
 * The data of DescInfoResult: a list of DescInfoItemBeen plus two int counts, totalDesc and
 * validDesc, which read 0 when the reply omits them.
 */
package com.evritro.kzf.entity.been;

import java.util.List;

public class DescInfoBeen {
    private List<DescInfoItemBeen> items;
    private int totalDesc;
    private int validDesc;

    public List<DescInfoItemBeen> getItems() { return items; }
    public void setItems(List<DescInfoItemBeen> items) { this.items = items; }

    public int getTotalDesc() { return totalDesc; }
    public void setTotalDesc(int totalDesc) { this.totalDesc = totalDesc; }

    public int getValidDesc() { return validDesc; }
    public void setValidDesc(int validDesc) { this.validDesc = validDesc; }
}
