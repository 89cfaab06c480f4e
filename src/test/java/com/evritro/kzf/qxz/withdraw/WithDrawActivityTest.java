/*
 * Checks the withdraw screen and the screens it leads to: the phone check, Alipay binding, and
 * WeChat binding through a separate app. They run against the server started for each test, whose
 * balance starts at 2580 cents. The tests open the screen from the me screen so that its intent
 * carries the balance, then drive taps and read back toasts, dialogs and started intents. Balance
 * changes and bindings go through the server and show up in later answers. Where a test needs a
 * checked phone or no user record at all, it edits the record held by MyApplication directly.
 */
package com.evritro.kzf.qxz.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evritro.kzf.R;
import com.evritro.kzf.StubTest;
import com.evritro.kzf.application.MyApplication;
import com.evritro.kzf.entity.been.QxzUserBeen;
import com.evritro.kzf.qxz.ali.AliPayActivity;
import com.evritro.kzf.qxz.me.MainActivity;
import com.evritro.kzf.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WithDrawActivityTest extends StubTest {

    /** The withdraw screen as the me screen opens it, once its accounts have loaded. */
    private WithDrawActivity openWithDraw() {
        MainActivity me = startMeScreen();
        click(me, R.id.tv_withdraw);
        // Under Robolectric the tap only records the intent, so the test starts the activity from
        // it.
        final WithDrawActivity activity = start(WithDrawActivity.class, nextStarted(me));
        // Besides the WeChat line having text, the latest dialog must exist and no longer be
        // showing. This way no test starts while a dialog the screen put up is still open.
        waitFor(() -> text(activity, R.id.tv_bing_weichat).length() > 0 && ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static TextView amount(Activity activity, int position) {
        // This relies on each amount item being the TextView itself and on all of them being laid
        // out as children.
        return (TextView) ((RecyclerView) activity.findViewById(R.id.rcy_withdraw_num)).getChildAt(position);
    }

    private static String dialogMessage() {
        // The message is read through the platform's android.R.id.message view of the latest
        // dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsTheBalanceTheAmountsAndTheAccounts() {
        WithDrawActivity activity = openWithDraw();

        // The balance of 2580 cents shows as 25.80.
        assertEquals("￥: 25.80", text(activity, R.id.tv_could_with_draw));
        // The six buttons come from the config's withdraw.amount.list "1,5,10,20,50,100", so
        // position 0 is 1 yuan, 2 is 10 yuan and 3 is 20 yuan.
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rcy_withdraw_num)).getChildCount());
        assertEquals("1元", amount(activity, 0).getText().toString());
        amount(activity, 2).performClick();
        idle();
        // The chosen amount alone has white text.
        assertEquals(0xFFFFFFFF, amount(activity, 2).getCurrentTextColor());
        assertTrue(amount(activity, 0).getCurrentTextColor() != 0xFFFFFFFF);
        // Both accounts start empty on the server, so both lines ask for binding.
        assertEquals("未绑定，去绑定", text(activity, R.id.tv_bing_weichat));
        assertEquals("未绑定，去绑定", text(activity, R.id.tv_bing_ali_pay));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_ali_pay).getVisibility());
        assertEquals("客服QQ群：600100200", text(activity, R.id.tv_add_qq));
        assertEquals("快赚服务号", text(activity, R.id.tv_weichat_off_name));
        assertEquals("关注公众号\"快赚服务号\"，绑定微信后即可提现到微信", text(activity, R.id.tv_weichat_tip));
    }

    @Test
    public void submitSendsAnUncheckedPhoneToBeCheckedAndWithdrawsTheChosenAmount() {
        WithDrawActivity activity = openWithDraw();
        // The server's user has no checked phone yet, so submit sends the user to the phone check
        // instead of withdrawing.
        click(activity, R.id.btn_submit);
        assertEquals(AuthPhoneActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Marking the phone as checked in the local record lets submit go ahead.
        MyApplication.getInstance().getUserBeen().setIsPhoneValid(1);
        amount(activity, 2).performClick();
        // The 10-yuan withdrawal (1000 cents) succeeds on the server, and the history page then
        // opens.
        click(activity, R.id.btn_submit);
        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent record = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(stub.baseUrl() + "page/withdrawHist", record.getStringExtra("url"));

        // 20 yuan was within the balance before the 10 were taken off, and is not now.
        amount(activity, 3).performClick();
        // After the first withdrawal 1580 cents remain, which is less than 2000. The refusal comes
        // as a dialog, and no history page opens.
        click(activity, R.id.btn_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("余额不足", dialogMessage());
        assertTrue(nextStarted(activity) == null);

        // With no user record, as when Android restarts the app on this screen, the server judges the request.
        MyApplication.getInstance().setUserBeen(null);
        // 1 yuan fits within the remaining 1580 cents, so the server accepts it.
        amount(activity, 0).performClick();
        // Clearing the toasts makes the wait below see a new success toast, not the one left from
        // the first withdrawal.
        ShadowToast.reset();
        click(activity, R.id.btn_submit);
        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhoneIsValidOnceTheCodeTheServerSentIsEntered() {
        // An empty user record is installed so that isPhoneValid can be read from it at the end.
        final AuthPhoneActivity activity = start(AuthPhoneActivity.class, null);
        MyApplication.getInstance().setUserBeen(new QxzUserBeen());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138000");
        click(activity, R.id.btn_send_code);
        // The server accepts only a number of 1 followed by ten digits. It keeps the six-digit
        // code it made for that number, and smsCode reads it back.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.et_code)).setText("x" + stub.smsCode("13800138000"));
        // The code was prefixed with an x, so it cannot match. The error toast must appear and the
        // screen must stay open.
        click(activity, R.id.btn_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_code)).setText(stub.smsCode("13800138000"));
        // With the real code the screen finishes itself, and the local record then shows the phone
        // as checked.
        click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        assertEquals(1, MyApplication.getInstance().getUserBeen().getIsPhoneValid());
    }

    @Test
    public void bindingAlipayReloadsTheAccounts() {
        final WithDrawActivity withDraw = openWithDraw();
        // The Alipay tap only records its intent, and the test starts the screen from it.
        click(withDraw, R.id.tv_bing_ali_pay);
        final AliPayActivity aliPay = start(AliPayActivity.class, nextStarted(withDraw));
        ((EditText) aliPay.findViewById(R.id.et_account)).setText("user@example.com");
        ((EditText) aliPay.findViewById(R.id.et_name)).setText("张三");
        click(aliPay, R.id.btn_submit);

        // The server binds only when both account and name are filled. The Alipay screen then
        // closes, and the withdraw screen must reload the accounts to show the bound line.
        waitFor(() -> aliPay.isFinishing() && "已绑定，可提现".equals(text(withDraw, R.id.tv_bing_ali_pay)));
    }

    @Test
    public void bindingWechatGoesThroughTheWithdrawApp() {
        final WithDrawActivity activity = openWithDraw();
        click(activity, R.id.tv_bing_weichat);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The dialog text is the msg the server sends with its /withdraw/app answer, which also
        // gives the app's package, rid and download URL.
        assertEquals("请先下载收款APP，在其中绑定微信", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the app not installed and the default maker, confirming is expected to end, after a
        // wait, in an intent of APK type.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = nextStarted(activity);
        assertEquals("application/vnd.android.package-archive", install.getType());

        // On a vivo device the same confirmation must open the download URL itself instead.
        ShadowBuild.setManufacturer("vivo");
        click(activity, R.id.tv_bing_weichat);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(stub.baseUrl() + "download/app.apk", nextStarted(activity).getDataString());

        // Once a package with the name the server gave is installed, the tap goes straight to that
        // app's login screen, for a result.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.evritro.jys";
        shadowOf(activity.getPackageManager()).installPackage(app);
        click(activity, R.id.tv_bing_weichat);
        // The install and browser intents above stay in the for-result list too; wait for one that asks a result.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null
                && shadowOf(activity).peekNextStartedActivityForResult().requestCode >= 0);
        // The login intent names the app's activity and passes the rid the server sent.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.evritro.jys.login.LoginActivity", login.getComponent().getClassName());
        assertEquals("rid-1", login.getStringExtra("rid"));
        // The openid is set on the server before the result comes back, so the reload that follows
        // sees WeChat bound.
        stub.bindWechat("openid-1");
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> "已绑定，可提现".equals(text(activity, R.id.tv_bing_weichat)));
    }

    @Test
    public void theMenuOpensTheRecordsTheQQRowJoinsTheGroupAndBackHidesTheCheckFirst() {
        WithDrawActivity activity = openWithDraw();
        // The title menu opens the withdrawal history page.
        click(activity, R.id.tv_title_menu);
        assertEquals(stub.baseUrl() + "page/withdrawHist", nextStarted(activity).getStringExtra("url"));
        click(activity, R.id.lay_add_qq);
        assertTrue(nextStarted(activity).getDataString().endsWith("k%3Dgroupkey"));

        // The check panel is shown by hand. The first back press must hide it and keep the screen;
        // only the second finishes the screen.
        View check = activity.findViewById(R.id.lay_auth);
        check.setVisibility(View.VISIBLE);
        activity.onBackPressed();
        assertEquals(View.GONE, check.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHumanCheckPageWithdrawsOnSuccessAndCloseOnlyHidesIt() {
        WithDrawActivity activity = openWithDraw();
        MyApplication.getInstance().getUserBeen().setIsPhoneValid(1);
        WebView page = activity.findViewById(R.id.web_content);
        // The page's JavaScript bridge is fetched under the name it was registered with,
        // authHuman, and called directly as the page would call it.
        WithDrawActivity.AuthHumanJSInterface authHuman =
                (WithDrawActivity.AuthHumanJSInterface) shadowOf(page).getJavascriptInterface("authHuman");
        View check = activity.findViewById(R.id.lay_auth);

        check.setVisibility(View.VISIBLE);
        // close only hides the panel; no toast appears.
        authHuman.close();
        idle();
        assertEquals(View.GONE, check.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast() == null);

        check.setVisibility(View.VISIBLE);
        // A result with code 0 is expected to lead to a successful withdrawal and to hide the
        // panel.
        authHuman.authHumanResult("{\"code\":0}");
        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, check.getVisibility());
    }
}
