/*
 * The notices reply: code and msg plus a MainNotificationBeen grouping marquee, notices, texts and
 * banner.
 */
package com.evritro.kzf.entity.result;

import com.evritro.kzf.entity.been.MainNotificationBeen;

public class MainNotificationResult extends BaseResult {
    private MainNotificationBeen data;

    public MainNotificationBeen getData() { return data; }
    public void setData(MainNotificationBeen data) { this.data = data; }
}
