/*
 * Checks the me screen that MainActivity shows first: what it displays once the user, config and
 * notices have loaded, where each tap leads, and the float icon. Expected values mirror the data
 * the test server returns, so a change there needs a matching change here. Web links are checked
 * through the url extra of the started intent, and in-screen panels through the fragment in the
 * content container.
 */
package com.evritro.kzf.qxz.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;

import com.evritro.kzf.R;
import com.evritro.kzf.StubTest;
import com.evritro.kzf.application.MyApplication;
import com.evritro.kzf.qxz.desc.DescDetailFragment;
import com.evritro.kzf.qxz.desc.DescInfoActivity;
import com.evritro.kzf.qxz.withdraw.AuthPhoneActivity;
import com.evritro.kzf.qxz.withdraw.WithDrawActivity;

import org.junit.Test;

public class MeFragmentTest extends StubTest {

    @Test
    public void showsTheUserTheConfigAndTheNotices() {
        final MainActivity activity = startMeScreen();
        // startMeScreen does not wait for the notice list, so its rows get their own wait before
        // they are counted.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rcy_notices)).getChildCount() > 0);

        assertEquals("测试用户", text(activity, R.id.tv_nick));
        // The user record keeps the balance in cents (2580), and the screen shows it as yuan.
        assertEquals("25.80", text(activity, R.id.tv_balance));
        assertEquals("1", text(activity, R.id.tv_valid_desc_count));
        assertEquals("2", text(activity, R.id.tv_total_desc_count));
        assertEquals("铜牌师父", text(activity, R.id.tv_level));
        // The server's user starts with isPhoneValid 0, and the bind-phone row is expected to
        // show.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_bind_phone).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lay_input_code).getVisibility());
        assertEquals(2580, MyApplication.getInstance().getUserBeen().getBalance());
        // The QQ line is the config's qq.tips followed by its qq.number.
        assertEquals("客服QQ群：600100200", text(activity, R.id.tv_add_qq));
        assertEquals("阅读文章也能赚钱", text(activity, R.id.tv_share_tips));
        // The server sends two marquee entries and one entry in texts, giving two flipper children
        // and one text row.
        assertEquals(2, ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getChildCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rcy_text_notification)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_qxz_me_ad).getVisibility());
    }

    @Test
    public void eachClickOpensWhatItsNameSays() {
        MainActivity activity = startMeScreen();
        click(activity, R.id.tv_withdraw);
        Intent withdraw = nextStarted(activity);
        assertEquals(WithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The balance goes to the withdraw screen in cents, under the money extra.
        assertEquals(2580, withdraw.getIntExtra("money", 0));
        click(activity, R.id.lay_desc_info);
        assertEquals(DescInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.lay_bind_phone);
        assertEquals(AuthPhoneActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.tv_add_qq);
        // The join-group intent ends its data with the config's qq.key.android value, URL-encoded.
        assertTrue(nextStarted(activity).getDataString().endsWith("k%3Dgroupkey"));
        click(activity, R.id.lay_share_tips);
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("阅读文章也能赚钱 " + stub.baseUrl() + "page/invite", share.getStringExtra(Intent.EXTRA_TEXT));

        // These are parallel arrays as in the detail test: view i must start a page named urls[i].
        // tv_today_earn and iv_card_more both lead to todayEarn.
        int[] pages = {R.id.iv_staff_service, R.id.tv_today_earn, R.id.iv_card_more, R.id.lay_input_code, R.id.tv_share_level,
                R.id.lay_teach, R.id.lay_level, R.id.lay_setting, R.id.lay_sign_activity, R.id.iv_qxz_me_ad};
        String[] urls = {"service", "todayEarn", "todayEarn", "inviteCode", "teacherLevel", "teach", "level", "setting", "sign", "banner"};
        for (int i = 0; i < pages.length; i++) {
            click(activity, pages[i]);
            assertEquals(stub.baseUrl() + "page/" + urls[i], nextStarted(activity).getStringExtra("url"));
        }

        // Both rows replace the me fragment in the content container with the detail fragment.
        // Back pops it, and idle lets the pop finish before the check.
        for (int id : new int[]{R.id.lay_desc_contri, R.id.lay_invite_tips}) {
            click(activity, id);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof DescDetailFragment);
            activity.onBackPressed();
            idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MeFragment);
        }
    }

    @Test
    public void theFloatIconShowsWhenTheConfigSaysSoOpensItsLinkAndCloses() {
        final MainActivity activity = startMeScreen();
        final View floatIcon = activity.findViewById(R.id.view_share_activity);
        // The icon is not covered by startMeScreen's wait condition, so it gets a wait of its own.
        waitFor(() -> floatIcon.getVisibility() == View.VISIBLE);

        click(activity, R.id.iv_share_activity);
        assertEquals(stub.baseUrl() + "page/activity", nextStarted(activity).getStringExtra("url"));
        click(activity, R.id.iv_share_activity_close);
        // Closing hides the whole float view, not only the button.
        assertEquals(View.GONE, floatIcon.getVisibility());
    }
}
