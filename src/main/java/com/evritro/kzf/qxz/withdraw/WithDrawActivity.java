/*
 * Runs the withdrawal screen. It shows the withdrawable balance, a grid of fixed withdrawal
 * amounts and whether each payout account is bound, and it sends withdrawal requests. onCreate
 * binds the views, registers with EventBus and calls init, which creates both presenters and fills
 * the grid from Constant values. It then asks for the account, whose reply reaches
 * showWithDrawAccountResult and feeds setTips. Tapping the WeChat row fetches payout-app info and
 * either launches that app for a result or offers to download it; a RESULT_OK return or a
 * SetWithdrawEvent reloads the account. The WebView's authHuman bridge posts AuthHumanEvent, which
 * is handled on the main thread and can also submit.
 */
package com.evritro.kzf.qxz.withdraw;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evritro.kzf.R;
import com.evritro.kzf.application.MyApplication;
import com.evritro.kzf.base.BaseActivity;
import com.evritro.kzf.base.Constant;
import com.evritro.kzf.callback.OnItemClickListener;
import com.evritro.kzf.entity.been.QxzUserBeen;
import com.evritro.kzf.entity.been.ServiceQQBeen;
import com.evritro.kzf.entity.been.WithDrawAccountBeen;
import com.evritro.kzf.entity.event.AuthHumanEvent;
import com.evritro.kzf.entity.event.SetWithdrawEvent;
import com.evritro.kzf.entity.request.BaseRequest;
import com.evritro.kzf.entity.request.WithDrawRequest;
import com.evritro.kzf.entity.request.WithdrawAppInfoRequest;
import com.evritro.kzf.entity.result.BaseResult;
import com.evritro.kzf.entity.result.WithDrawAccountResult;
import com.evritro.kzf.entity.result.WithdrawAppInfoBody;
import com.evritro.kzf.entity.result.WithdrawAppInfoResult;
import com.evritro.kzf.me.income.IWithDrawAccountView;
import com.evritro.kzf.me.income.WithDrawAccountPresent;
import com.evritro.kzf.qxz.ali.AliPayActivity;
import com.evritro.kzf.utils.AppUtils;
import com.evritro.kzf.utils.DownloadUtil;
import com.evritro.kzf.utils.NumberUtil;
import com.evritro.kzf.utils.ResultUtil;
import com.evritro.kzf.utils.RomUtil;
import com.evritro.kzf.web.WebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both presenters: they call back through the show methods between
 * attachView in init and detachView in onDestroy.
 */
public class WithDrawActivity extends BaseActivity implements IWithDrawView ,IWithDrawAccountView{

    @BindView(R.id.tv_activity_title) TextView mtvTitle;
    @BindView(R.id.tv_title_menu) TextView mtvMenu;
    @BindView(R.id.tv_could_with_draw) TextView mtvCouldWithDraw;//显示可提现的金额
    @BindView(R.id.btn_submit) Button mbtnSubmit;//提交
    @BindView(R.id.tv_tips) TextView mtvTips;
    @BindView(R.id.tv_more_tips) TextView mtvMoreTips;
    @BindView(R.id.tv_bing_weichat) TextView mtvBindWeiChat;
    @BindView(R.id.iv_weichat_off_img) ImageView mivWeichatOffImg;
    @BindView(R.id.tv_weichat_tip) TextView mtvWeichatOfficialTip;
    @BindView(R.id.tv_weichat_off_name) TextView mtvWeichatOffName;
    @BindView(R.id.tv_bing_ali_pay) TextView mtvBindAliPay;
    @BindView(R.id.lay_ali_pay) View mviewAliPay;
    @BindView(R.id.tv_add_qq) TextView mtvAddQQ;
    @BindView(R.id.rcy_withdraw_num) RecyclerView mRecyNum;
    @BindView(R.id.lay_auth) View mViewAuth;
    @BindView(R.id.web_content) WebView mWebView;

    /**
     * Balance shown on screen, formatted by NumberUtil.getMoneyNumber; it comes from the "money"
     * extra, or from the user's balance when that extra is 0.
     */
    int mMoney=0;
    String mWeichatOpenId="";
    /**
     * Selected grid entry kept as text; it defaults to the first entry of WITHDRAW_AMOUNT_LIST and
     * stays "" when that list is empty, so submit then does nothing.
     */
    String mSelectWithdrawNum ="";
    List<String> mWithdrawNumList;
    WithdrawNumAdapter mWithdrawNumAdapter;
    WithDrawPresent mPresent;
    WithDrawAccountPresent mAccountPresent;
    /**
     * Grid positions index straight into this array, so it must keep the same order as
     * mWithdrawNumList.
     */
    String[] mWithdrawNumArray;

    /**
     * Request code that onActivityResult matches for the launched payout app.
     */
    int FLAG_START_WITHDRAW_APP = 110;
    /**
     * Sent as afs_uuid with every withdraw request built in this class.
     */
    String mUUID = "";
    /**
     * Created by showProgressDialog; the download callbacks update and dismiss it.
     */
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witchdraw);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
        setTips(null);
        getWithDrawAccount();
    }

    /**
     * Keeps link navigation inside this WebView and exposes AuthHumanJSInterface to page scripts
     * under the name authHuman.
     */
    private void initWebView(){
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new AuthHumanJSInterface(),"authHuman");
    }

    /**
     * Sends an empty BaseRequest as JSON; the reply comes back through showWithDrawAccountResult.
     */
    private void getWithDrawAccount(){
        mAccountPresent.getWithDrawAccount(JSON.toJSONString(new BaseRequest()));
    }

    @OnClick(R.id.lay_add_qq)
    void goAddQQ(){
        // Does nothing until the service QQ info has been loaded into Constant.
        if(Constant.SERVICE_QQ!=null)
        AppUtils.joinQQGroup(WithDrawActivity.this,Constant.SERVICE_QQ.getQqKeyAndroid());
    }

    /**
     * Reloads the account when another screen reports that a payout account was set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetWithdrawAccount(SetWithdrawEvent setWithdrawEvent){
        getWithDrawAccount();
    }

    @OnClick(R.id.tv_bing_ali_pay)
    void bindAliPay(){
        AliPayActivity.start(this);
    }

    /**
     * A null account counts as nothing bound. A bound WeChat openid disables its label so tapping
     * it no longer starts binding; the Alipay label's enabled state is never changed here.
     */
    private void setTips(WithDrawAccountBeen been){
        if(been!=null&&!TextUtils.isEmpty(been.getWechatOpenid())){
            mWeichatOpenId = been.getWechatOpenid();
            mtvBindWeiChat.setText("已绑定，可提现");
            mtvBindWeiChat.setEnabled(false);
            mtvBindWeiChat.setTextColor(Color.parseColor("#347ebc"));
        }else{
            mtvBindWeiChat.setText("未绑定，去绑定");
            mtvBindWeiChat.setEnabled(true);
            mWeichatOpenId = "";
        }

        if(been!=null&&!TextUtils.isEmpty(been.getAliAccount())){
            mtvBindAliPay.setText("已绑定，可提现");
            mtvBindAliPay.setTextColor(Color.parseColor("#347ebc"));
        }else{
            mtvBindAliPay.setText("未绑定，去绑定");
            mtvBindAliPay.setTextColor(Color.parseColor("#347ebc"));
        }

        // WITHDRAW_REMARK_MORE is rendered as HTML; when it is empty, the previous text stays.
        if(!TextUtils.isEmpty(Constant.WITHDRAW_REMARK_MORE)){
            mtvMoreTips.setText(Html.fromHtml(Constant.WITHDRAW_REMARK_MORE));
        }
    }

    @OnClick(R.id.tv_bing_weichat)
    void onClickWeiChat(){
        // The reply arrives in showWithdrawAppResult.
        mPresent.getWithdrawAppInfo(JSON.toJSONString(new WithdrawAppInfoRequest()));
    }

    private void init() {
        ServiceQQBeen serviceQQBeen = Constant.SERVICE_QQ;
        if(serviceQQBeen!=null){
            mtvAddQQ.setText(serviceQQBeen.getQqTips()+serviceQQBeen.getQqNumber());
        }

        // Only the exact string "true" shows the Alipay row; null or any other value hides it.
        if("true".equals(Constant.ENABLE_ALIPAY)){
            mviewAliPay.setVisibility(View.VISIBLE);
        }else{
            mviewAliPay.setVisibility(View.GONE);
        }

        mPresent = new WithDrawPresent();
        mAccountPresent = new WithDrawAccountPresent();

        mAccountPresent.attachView(this);
        mPresent.attachView(this);

        mtvWeichatOffName.setText(Constant.WECHAT_OFFICIAL_ACCOUNT);
        Glide.with(this)
                .load(Constant.WECHAT_OFFICIAL_ACCOUNT_IMAGE)
                .apply(MyApplication.getInstance().getCircleOptions())
                .into(mivWeichatOffImg);

        mtvWeichatOfficialTip.setText(String.format(getResources().getString(R.string.whitdraw_weichat_tips),
                "\""+Constant.WECHAT_OFFICIAL_ACCOUNT+"\""));
        // For example, start(ctx, 0) or a launch without the extra falls back to the logged-in
        // user's balance, and stays 0 when there is no user.
        mMoney = getIntent().getIntExtra("money",0);
        if(mMoney==0&& MyApplication.getInstance().getUserBeen()!=null){
            mMoney = MyApplication.getInstance().getUserBeen().getBalance();
        }
        mtvTitle.setText("提现");
        mtvMenu.setText("提现记录");
        setCouldWithDraw(mMoney);
        mtvCouldWithDraw.setText("￥: "+ NumberUtil.getMoneyNumber(mMoney));

        mWithdrawNumList = new ArrayList<>();
        // For example, "10,30,50" yields three grid cells with "10" selected.
        if(!TextUtils.isEmpty(Constant.WITHDRAW_AMOUNT_LIST)){
            mWithdrawNumArray = Constant.WITHDRAW_AMOUNT_LIST.split(",");
            for(int i =0;i<mWithdrawNumArray.length;i++){
                mWithdrawNumList.add(mWithdrawNumArray[i]);
            }
            mSelectWithdrawNum = mWithdrawNumArray[0];
        }
        mWithdrawNumAdapter = new WithdrawNumAdapter(this,mWithdrawNumList);
        mRecyNum.setAdapter(mWithdrawNumAdapter);
        mRecyNum.setLayoutManager(new GridLayoutManager(this,3));
        mWithdrawNumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position maps to the same index in mWithdrawNumArray.
                mSelectWithdrawNum = mWithdrawNumArray[position];
            }
        });
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        mAccountPresent.detachView();
        EventBus.getDefault().unregister(this);
    }

    private void setCouldWithDraw(int moneyNumber){
        mtvCouldWithDraw.setText("可提现金额: "+NumberUtil.getMoneyNumber(moneyNumber));
    }

    @OnClick(R.id.tv_title_menu)
    void record(){
        QxzUserBeen qxzUserBeen = MyApplication.getInstance().getUserBeen();
        if(qxzUserBeen!=null){
            WebActivity.start(this,qxzUserBeen.getWithdrawHistUrl());
        }
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @OnClick(R.id.btn_submit)
    void submit(){
        if(MyApplication.getInstance().getUserBeen()!=null&&MyApplication.getInstance().getUserBeen().getIsPhoneValid()==0){
            AuthPhoneActivity.start(this);
            return;
        }
        if(TextUtils.isEmpty(mSelectWithdrawNum)){
            return;
        }
        int money = Integer.valueOf(mSelectWithdrawNum);
        WithDrawRequest request = new WithDrawRequest();
        // The amount is sent in hundredths: "50" becomes 5000.
        request.setMoney(money*100);
        request.setAfs_uuid(mUUID);
        mPresent.withDraw(JSON.toJSONString(request));
    }

    public static void start(Context context,int money){
        Intent intent = new Intent(context,WithDrawActivity.class);
        intent.putExtra("money",money);
        context.startActivity(intent);
    }

    @Override
    public void showWithDrawResult(BaseResult result) {
        if(ResultUtil.checkCode(this,result)){
            showToast("提现成功");
            record();
        }else{
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(result.getMsg())
                    .setPositiveButton("知道了",null)
                    .create().show();
        }
    }

    @Override
    public void showWithdrawAppResult(WithdrawAppInfoResult result) {
        if(ResultUtil.checkCode(this,result)){
            WithdrawAppInfoBody data = result.getData();
            if(TextUtils.isEmpty(data.getPackageName())){
                showToast("收款APP信息有误，请联系客服");
            }else{
                if(AppUtils.isInstall(data.getPackageName(),this)){
                    goWithdrawApp(data);
                }else{
                    showDownloadWithdrawAppDialog(result);
                }

            }
        }
    }

    /**
     * Starts a fixed activity class inside the package named by the server and passes rid; the
     * request code lets onActivityResult reload the account.
     */
    private void goWithdrawApp(WithdrawAppInfoBody data){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cn = new ComponentName(data.getPackageName(),"com.evritro.jys.login.LoginActivity");
        intent.setComponent(cn);
        intent.putExtra("rid",data.getRid());
        startActivityForResult(intent,FLAG_START_WITHDRAW_APP);
    }

    /**
     * The dialog shows the server message, and its positive button downloads using the result's
     * appName and downloadUrl.
     */
    private void showDownloadWithdrawAppDialog(final WithdrawAppInfoResult result){
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(result.getMsg())
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadWithdrawApp(result.getData().getAppName(),result.getData().getDownloadUrl());
                    }
                })
                .setNegativeButton("取消",null)
                .create().show();
    }

    /**
     * An empty URL only shows a toast. When RomUtil.isVivo or isOppo is true, the URL goes to
     * AppUtils.goWebChorme; otherwise the file is downloaded inside the app.
     */
    private void downloadWithdrawApp(String appName,String downloadUrl){
        if(TextUtils.isEmpty(downloadUrl)){
            showToast("下载地址有误，请联系客服");
            return;
        }

        if(RomUtil.isVivo()||RomUtil.isOppo()){
            AppUtils.goWebChorme(this,downloadUrl);
        }else{
            downloadByApp(appName,downloadUrl);
        }
    }

    private void downloadByApp(String appName,String downloadUrl){
        // getName keeps only the last path segment, and String.valueOf turns null into "null". For
        // example, "a/b" becomes "b.apk" and is passed to DownloadUtil with the folder argument
        // "kzf".
        String fileName = new File(String.valueOf(appName)).getName();
        DownloadUtil.get().download(this, downloadUrl, "kzf", fileName+".apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                mProgressDialog.dismiss();
                //进入安装界面
                if(file.exists()){
                    // The installer is opened only if the downloaded file exists.
                    AppUtils.installApk(WithDrawActivity.this,file); //安装apk
                }
            }

            @Override
            public void onDownloading(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                mProgressDialog.dismiss();
                showToast("下载失败");
            }
        });
        // The dialog is created right after the download starts, and the callbacks use it through
        // mProgressDialog.
        showProgressDialog();
    }

    private void showProgressDialog(){
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("下载中");
        mProgressDialog.setMessage("正在下载软件，请等待...");
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // A horizontal bar with max 100 takes the progress values from onDownloading directly.
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the payout app reloads the account.
        if(requestCode== FLAG_START_WITHDRAW_APP&&resultCode==RESULT_OK){
            getWithDrawAccount();
        }
    }

    @Override
    public void showSetAliPayResult(BaseResult result) {

    }

    @Override
    public void showWithDrawAccountResult(WithDrawAccountResult result) {
        Log.i("debug","showWithDrawAccountResult");
        if(ResultUtil.checkCode(this,result)){
            setTips(result.getData());
        }else{
            if(result.getCode()==112){
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first hides the auth overlay; only when the overlay is already hidden does it leave
        // the screen.
        if(mViewAuth.getVisibility()==View.VISIBLE){
            mViewAuth.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Android runs JavascriptInterface methods off the main thread, so the results are posted
     * through EventBus and handled on the main thread in onEventAuthHuman.
     */
    public class AuthHumanJSInterface{
        @JavascriptInterface
        public void authHumanResult(String result){
            try {
                // Parses the page's JSON into BaseResult; an event is posted only when checkCode
                // passes, and a parse error is logged and shown as a toast.
                BaseResult baseResult = JSON.parseObject(result,BaseResult.class);
                if(ResultUtil.checkCode(WithDrawActivity.this,baseResult)){
                    AuthHumanEvent authHumanEvent = new AuthHumanEvent();
                    authHumanEvent.setSuccess(true);
                    EventBus.getDefault().post(authHumanEvent);
                }
            }catch (Exception e){
                Log.i("debug","error: "+e.toString());
                showToast("失败，请重试");
            }
        }

        @JavascriptInterface
        public void close(){
            // Posts an AuthHumanEvent without calling setSuccess, and the handler hides the
            // overlay.
            EventBus.getDefault().post(new AuthHumanEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuthHuman(AuthHumanEvent event){
        mViewAuth.setVisibility(View.GONE);
        if(event.isSuccess()){
            int money = Integer.valueOf(mSelectWithdrawNum);
            WithDrawRequest request = new WithDrawRequest();
            request.setMoney(money*100);
            request.setAfs_uuid(mUUID);
            mPresent.withDraw(JSON.toJSONString(request));
        }
    }
}
