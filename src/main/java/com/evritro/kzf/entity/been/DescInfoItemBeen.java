/*
 * One entry of DescInfoBeen.items, set by fastjson through its setters: a nickname, a createTime
 * kept as unparsed text, an isValid flag held as an int, and contribution.
 */
package com.evritro.kzf.entity.been;

/**
 * One apprentice record; contribution is in cents.
 */
public class DescInfoItemBeen {
    private String nickname;
    private String createTime;
    private int isValid;
    private int contribution;

    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }

    public int getIsValid() { return isValid; }
    public void setIsValid(int isValid) { this.isValid = isValid; }

    public int getContribution() { return contribution; }
    public void setContribution(int contribution) { this.contribution = contribution; }
}
