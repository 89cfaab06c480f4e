/*
 * The data of MainNotificationResult: marquee as plain strings, notices and texts as NoticeBeen
 * lists, and one banner; any part the reply omits stays null and must be checked before use.
 */
package com.evritro.kzf.entity.been;

import java.util.List;

public class MainNotificationBeen {
    private List<String> marquee;
    private List<NoticeBeen> notices;
    private List<NoticeBeen> texts;
    private NoticeBeen banner;

    public List<String> getMarquee() { return marquee; }
    public void setMarquee(List<String> marquee) { this.marquee = marquee; }

    public List<NoticeBeen> getNotices() { return notices; }
    public void setNotices(List<NoticeBeen> notices) { this.notices = notices; }

    public List<NoticeBeen> getTexts() { return texts; }
    public void setTexts(List<NoticeBeen> texts) { this.texts = texts; }

    public NoticeBeen getBanner() { return banner; }
    public void setBanner(NoticeBeen banner) { this.banner = banner; }
}
