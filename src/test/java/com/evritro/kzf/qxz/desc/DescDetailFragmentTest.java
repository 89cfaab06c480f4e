/*
 * Checks the apprentice detail fragment that the me screen shows when its contribution row is
 * tapped, against the user and config data the test server returns. The tests cover the counts and
 * amounts, the rule text that a checkbox toggles, copying the invite code, saving the share
 * pictures, the share intents each button sends, and which page or activity each link starts.
 * Share actions are checked by unwrapping the chooser intent the tap starts, through its
 * EXTRA_INTENT.
 */
package com.evritro.kzf.qxz.desc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evritro.kzf.R;
import com.evritro.kzf.StubTest;
import com.evritro.kzf.qxz.me.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class DescDetailFragmentTest extends StubTest {

    /**
     * Each test gets a fresh server and a fully loaded me screen, then swaps in the detail
     * fragment. The idle inside click lets the fragment transaction run.
     */
    private MainActivity showDescDetail() {
        MainActivity activity = startMeScreen();
        click(activity, R.id.lay_desc_contri);
        return activity;
    }

    @Test
    public void showsTheApprenticeFiguresAndTogglesTheRule() {
        MainActivity activity = showDescDetail();

        assertEquals("1", text(activity, R.id.tv_valid_desc_count));
        assertEquals("2", text(activity, R.id.tv_total_desc_count));
        // The 3 comes straight from the server's descDescCount. The 1 and 2 are counted from its
        // two records, one of which is valid.
        assertEquals("3", text(activity, R.id.tv_desc_desc_count));
        assertEquals("1.20", text(activity, R.id.tv_income_from_desc));
        // The server sends incomeFromDesc 120 and incomeFromDescDesc 30, in cents. The screen
        // shows 1.20 for the first and 1.50, their sum in yuan, as the total.
        assertEquals("1.50", text(activity, R.id.tv_total_desc_income));
        assertEquals("KZF8848", text(activity, R.id.tv_code));
        assertEquals("每个有效徒弟奖励1元", text(activity, R.id.tv_award_per_valid_tip));
        View rule = activity.findViewById(R.id.tv_rule_detail);
        assertEquals(View.GONE, rule.getVisibility());
        // Clicking twice shows that the same checkbox both opens and closes the rule.
        click(activity, R.id.cb_show_rule);
        assertEquals(View.VISIBLE, rule.getVisibility());
        assertEquals("徒弟注册并阅读满3天即为有效徒弟", text(activity, R.id.tv_rule_detail));
        click(activity, R.id.cb_show_rule);
        assertEquals(View.GONE, rule.getVisibility());
    }

    @Test
    public void copyPutsTheCodeOnTheClipboardAndSaveWritesAPicture() {
        MainActivity activity = showDescDetail();
        click(activity, R.id.lay_copy_code);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("KZF8848", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());

        // The single-QR row and the second share type's save button must each write a PNG and
        // toast its path. The path is cut out of the toast, and the file there must not be empty.
        for (int id : new int[]{R.id.lay_share_qr_one, R.id.tv_save_share_type_2}) {
            click(activity, id);
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue(toast, toast.startsWith("图片已保存到") && toast.endsWith(".png"));
            assertTrue(new File(toast.substring("图片已保存到".length())).length() > 0);
        }
    }

    @Test
    public void theShareButtonsAndRowsShareAndThePagesOpen() {
        MainActivity activity = showDescDetail();
        // Text shares end with the user's shareUrl, which the server builds from its own base URL.
        String invite = stub.baseUrl() + "page/invite";
        for (int id : new int[]{R.id.btn_share_1, R.id.lay_share_weichat}) {
            click(activity, id);
            Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("阅读文章也能赚钱 邀请码：KZF8848 " + invite, share.getStringExtra(Intent.EXTRA_TEXT));
        }
        // These two share the income total, 1.50, instead of the invite code.
        for (int id : new int[]{R.id.btn_share_5, R.id.lay_go_share_income}) {
            click(activity, id);
            Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("我靠收徒赚了1.50元 " + invite, share.getStringExtra(Intent.EXTRA_TEXT));
        }
        // Picture shares go out as a PNG stream whose content URI belongs to the app's
        // FileProvider authority.
        for (int id : new int[]{R.id.btn_share_2, R.id.btn_share_3, R.id.btn_share_4}) {
            click(activity, id);
            Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/png", share.getType());
            assertEquals("com.evritro.kzf.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        }

        // pages and urls are parallel arrays: the view at index i must start an intent whose url
        // extra ends in page/ plus urls[i]. The four level links share one target.
        int[] pages = {R.id.tv_level, R.id.tv_award_per_valid_tip, R.id.iv_look_rule_detail, R.id.tv_look_rule_detail,
                R.id.tv_desc_desc_income_tip_more, R.id.iv_desc_desc_income_tip_more, R.id.lay_share_ad};
        String[] urls = {"level", "level", "level", "level", "incomeInfo", "incomeInfo", "shareAd"};
        for (int i = 0; i < pages.length; i++) {
            click(activity, pages[i]);
            assertEquals(stub.baseUrl() + "page/" + urls[i], nextStarted(activity).getStringExtra("url"));
        }
        // Both count rows open the apprentice list screen.
        for (int id : new int[]{R.id.lay_valid_desc_count, R.id.lay_total_desc_count}) {
            click(activity, id);
            assertEquals(DescInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        }
    }
}
