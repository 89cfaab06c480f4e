/*
 * Carries money as an int, e.g. 150 is 1.50, and afs_uuid, whose getter keeps that JSON name.
 */
package com.evritro.kzf.entity.request;

/**
 * money is in cents.
 */
public class WithDrawRequest extends BaseRequest {
    private int money;
    private String afs_uuid;

    public int getMoney() { return money; }
    public void setMoney(int money) { this.money = money; }

    public String getAfs_uuid() { return afs_uuid; }
    public void setAfs_uuid(String afs_uuid) { this.afs_uuid = afs_uuid; }
}
