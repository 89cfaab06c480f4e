/*
 * The data of QxzUserResult, set by fastjson through the setters by property name; strings the
 * reply omits stay null and ints stay 0. MyApplication keeps the current one, and
 * DescDetailFragment reads its counts, incomes, invite code, level, QR picture and page urls.
 */
package com.evritro.kzf.entity.been;

/**
 * The user's data; money is in cents, and the urls are the pages that open in WebActivity.
 */
public class QxzUserBeen {
    private String nickname;
    private String headImg;
    private String phone;
    /**
     * A flag kept as an int rather than a boolean.
     */
    private int isPhoneValid;
    private String shifuId;
    /**
     * With balance and withdrawTotal below, e.g. a value of 1234 stands for 12.34.
     */
    private int todayEarn;
    private int balance;
    private int withdrawTotal;
    /**
     * Shown as text by DescDetailFragment; tapping its layout opens DescInfoActivity.
     */
    private int validDescCount;
    /**
     * Shown beside validDescCount; its layout also opens DescInfoActivity.
     */
    private int totalDescCount;
    /**
     * Shown as a plain number in tv_desc_desc_count.
     */
    private int descDescCount;
    /**
     * Shown as is in tv_level, which opens levelUrl when tapped.
     */
    private String level;
    private String shareLevel;
    private int registerDay;
    /**
     * Shown in two TextViews, copied by the copy button and placed in the link share text.
     */
    private String inviteCode;
    /**
     * A count shown as a plain number, while todayDescIncome below is an amount.
     */
    private int todayDescNum;
    /**
     * Formatted by NumberUtil.getMoneyNumber into tv_desc_income.
     */
    private int todayDescIncome;
    /**
     * With incomeFromDescDesc it makes the total income, e.g. 300 plus 120 gives 420 cents.
     */
    private int incomeFromDesc;
    private int incomeFromDescDesc;
    /**
     * A picture address that Glide loads into three image views of DescDetailFragment.
     */
    private String qrCodeUrl;
    /**
     * Ends both share texts of DescDetailFragment, after a space.
     */
    private String shareUrl;
    /**
     * Each url from here on is a page address kept as plain text.
     */
    private String withdrawHistUrl;
    private String todayEarnUrl;
    private String inviteCodeUrl;
    private String teacherLevelUrl;
    private String teachUrl;
    /**
     * Opened in WebActivity from any of four views on DescDetailFragment.
     */
    private String levelUrl;
    private String settingUrl;
    private String signUrl;
    /**
     * Opened from the income tip views.
     */
    private String incomeInfoUrl;
    /**
     * Opened from the share-by-ad layout.
     */
    private String shareAdUrl;

    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }

    public int getIsPhoneValid() { return isPhoneValid; }
    public void setIsPhoneValid(int isPhoneValid) { this.isPhoneValid = isPhoneValid; }

    public String getShifuId() { return shifuId; }
    public void setShifuId(String shifuId) { this.shifuId = shifuId; }

    public int getTodayEarn() { return todayEarn; }
    public void setTodayEarn(int todayEarn) { this.todayEarn = todayEarn; }

    public int getBalance() { return balance; }
    public void setBalance(int balance) { this.balance = balance; }

    public int getWithdrawTotal() { return withdrawTotal; }
    public void setWithdrawTotal(int withdrawTotal) { this.withdrawTotal = withdrawTotal; }

    public int getValidDescCount() { return validDescCount; }
    public void setValidDescCount(int validDescCount) { this.validDescCount = validDescCount; }

    public int getTotalDescCount() { return totalDescCount; }
    public void setTotalDescCount(int totalDescCount) { this.totalDescCount = totalDescCount; }

    public int getDescDescCount() { return descDescCount; }
    public void setDescDescCount(int descDescCount) { this.descDescCount = descDescCount; }

    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }

    public String getShareLevel() { return shareLevel; }
    public void setShareLevel(String shareLevel) { this.shareLevel = shareLevel; }

    public int getRegisterDay() { return registerDay; }
    public void setRegisterDay(int registerDay) { this.registerDay = registerDay; }

    public String getInviteCode() { return inviteCode; }
    public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }

    public int getTodayDescNum() { return todayDescNum; }
    public void setTodayDescNum(int todayDescNum) { this.todayDescNum = todayDescNum; }

    public int getTodayDescIncome() { return todayDescIncome; }
    public void setTodayDescIncome(int todayDescIncome) { this.todayDescIncome = todayDescIncome; }

    public int getIncomeFromDesc() { return incomeFromDesc; }
    public void setIncomeFromDesc(int incomeFromDesc) { this.incomeFromDesc = incomeFromDesc; }

    public int getIncomeFromDescDesc() { return incomeFromDescDesc; }
    public void setIncomeFromDescDesc(int incomeFromDescDesc) { this.incomeFromDescDesc = incomeFromDescDesc; }

    public String getQrCodeUrl() { return qrCodeUrl; }
    public void setQrCodeUrl(String qrCodeUrl) { this.qrCodeUrl = qrCodeUrl; }

    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }

    public String getWithdrawHistUrl() { return withdrawHistUrl; }
    public void setWithdrawHistUrl(String withdrawHistUrl) { this.withdrawHistUrl = withdrawHistUrl; }

    public String getTodayEarnUrl() { return todayEarnUrl; }
    public void setTodayEarnUrl(String todayEarnUrl) { this.todayEarnUrl = todayEarnUrl; }

    public String getInviteCodeUrl() { return inviteCodeUrl; }
    public void setInviteCodeUrl(String inviteCodeUrl) { this.inviteCodeUrl = inviteCodeUrl; }

    public String getTeacherLevelUrl() { return teacherLevelUrl; }
    public void setTeacherLevelUrl(String teacherLevelUrl) { this.teacherLevelUrl = teacherLevelUrl; }

    public String getTeachUrl() { return teachUrl; }
    public void setTeachUrl(String teachUrl) { this.teachUrl = teachUrl; }

    public String getLevelUrl() { return levelUrl; }
    public void setLevelUrl(String levelUrl) { this.levelUrl = levelUrl; }

    public String getSettingUrl() { return settingUrl; }
    public void setSettingUrl(String settingUrl) { this.settingUrl = settingUrl; }

    public String getSignUrl() { return signUrl; }
    public void setSignUrl(String signUrl) { this.signUrl = signUrl; }

    public String getIncomeInfoUrl() { return incomeInfoUrl; }
    public void setIncomeInfoUrl(String incomeInfoUrl) { this.incomeInfoUrl = incomeInfoUrl; }

    public String getShareAdUrl() { return shareAdUrl; }
    public void setShareAdUrl(String shareAdUrl) { this.shareAdUrl = shareAdUrl; }
}
