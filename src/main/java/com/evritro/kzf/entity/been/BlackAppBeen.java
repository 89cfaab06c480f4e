/*
 * An entry of Constant.BLACK_APP_LIST: an app's package name paired with its display name.
 */
package com.evritro.kzf.entity.been;

public class BlackAppBeen {
    private String packageName;
    private String appName;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
}
