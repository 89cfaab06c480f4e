/*
 * The data of WithdrawAppInfoResult: four strings, packageName and appName for an app plus rid and
 * downloadUrl. Each is set by property name when parsed and stays null if the reply omits it.
 */
package com.evritro.kzf.entity.result;

public class WithdrawAppInfoBody {
    private String packageName;
    private String rid;
    private String appName;
    private String downloadUrl;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }

    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
}
