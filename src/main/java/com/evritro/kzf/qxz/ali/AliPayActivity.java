/*
 * A form screen for the payout account: submit turns the two trimmed inputs into an AliPayRequest,
 * WithDrawAccountPresent sends it, and showSetAliPayResult handles the reply. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package com.evritro.kzf.qxz.ali;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evritro.kzf.R;
import com.evritro.kzf.base.BaseActivity;
import com.evritro.kzf.entity.event.SetWithdrawEvent;
import com.evritro.kzf.entity.request.AliPayRequest;
import com.evritro.kzf.entity.result.BaseResult;
import com.evritro.kzf.entity.result.WithDrawAccountResult;
import com.evritro.kzf.me.income.IWithDrawAccountView;
import com.evritro.kzf.me.income.WithDrawAccountPresent;
import com.evritro.kzf.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The user enters an Alipay account and name; once the server keeps them, the withdraw screen is
 * told to reload and this screen closes.
 */
public class AliPayActivity extends BaseActivity implements IWithDrawAccountView, View.OnClickListener {
    EditText metAccount;
    EditText metName;
    WithDrawAccountPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_pay);
        ((TextView) findViewById(R.id.tv_activity_title)).setText("绑定支付宝");
        metAccount = findViewById(R.id.et_account);
        metName = findViewById(R.id.et_name);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Attached before any click can start a request, since request needs the view.
        mPresent = new WithDrawAccountPresent();
        mPresent.attachView(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AliPayActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Only btn_submit and iv_back use this listener, so any other id here is the back button.
        if (v.getId() == R.id.btn_submit) {
            AliPayRequest request = new AliPayRequest();
            request.setAccount(metAccount.getText().toString().trim());
            request.setName(metName.getText().toString().trim());
            // The request goes out as JSON text that the presenter splits into form fields, e.g.
            // account abc and name xy.
            mPresent.setAliPay(JSON.toJSONString(request));
        } else {
            finish();
        }
    }

    @Override
    public void showSetAliPayResult(BaseResult result) {
        // Closes only when ResultUtil.checkCode accepts the result; otherwise the screen stays
        // open.
        if (ResultUtil.checkCode(this, result)) {
            // Posted before finish; the event carries no data, so a receiver must reload on its
            // own.
            EventBus.getDefault().post(new SetWithdrawEvent());
            finish();
        }
    }

    /**
     * Left empty because this screen never calls getWithDrawAccount.
     */
    @Override
    public void showWithDrawAccountResult(WithDrawAccountResult result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the pending request, so no reply reaches the finished screen.
        mPresent.detachView();
    }
}
