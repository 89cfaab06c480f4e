/*
 * Static settings shared across the app: the base address that BasePresent.createApi reads each
 * time it builds an api, and server texts and lists that screens read directly. Retrofit rejects a
 * base address that lacks a trailing slash.
 */
package com.evritro.kzf.base;

import com.evritro.kzf.entity.been.BlackAppBeen;
import com.evritro.kzf.entity.been.ServiceQQBeen;

import java.util.List;

/**
 * The server address, and the settings that MePresent.getConfig loads from the server.
 */
public class Constant {
    /** Points at the stand-in server (stubs/) on this machine; set it to reach another one. */
    public static String Base_Url = "http://127.0.0.1:8080/";

    /**
     * Each field from here on starts null and stays so until assigned, so readers such as
     * DescDetailFragment must tolerate null.
     */
    public static String WECHAT_OFFICIAL_ACCOUNT;
    public static ServiceQQBeen SERVICE_QQ;
    public static String WITHDRAW_INPUT_TIP;
    public static String WITHDRAW_REMARK_TEXT;
    public static String WITHDRAW_REMARK_MORE;
    public static String EARN_SHARE_FROM_DESC;
    public static String EARN_SHARE_FROM_SUBDESC;
    public static String EARN_SHARE_TOTAL;
    public static String SHARE_FOR_USER_PRICE_TEXT;
    public static String SHARE_FOR_USER_RATIO_TEXT;
    /**
     * DescDetailFragment shows this as the rule text behind its checkbox.
     */
    public static String DESC_INTRO;
    public static String WECHAT_OFFICIAL_ACCOUNT_IMAGE;
    public static String WEICHAT_APPID;
    public static String ENABLE_ALIPAY;
    public static String SHARE_BUTTON_TEXT;
    public static String WITHDRAW_AMOUNT_LIST;
    public static String SHARE_TIP_LINE1;
    public static String SHARE_TIP_LINE2;
    public static String IS_SHOW_LOGIN_QQ;
    public static String CHANGE_LOGIN_APP_TIP;
    public static List<BlackAppBeen> BLACK_APP_LIST;
    public static String IMAGE_VALID_CODE_ENABLE;
    public static String USER_REG_AWARD;
    public static String STAFF_SERVICE_URL;
}
