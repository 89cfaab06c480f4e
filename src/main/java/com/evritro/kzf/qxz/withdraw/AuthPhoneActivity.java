/*
 * Binds a phone number to the account. One click handler serves the back, send-code and submit
 * buttons. For each click it builds an AuthPhoneRequest with the trimmed phone field and passes
 * its JSON to AuthPhonePresent. Replies return through showSendCodeResult and showAuthPhoneResult.
 * An accepted bind marks the app-wide user as phone-valid, then closes the screen. The presenter
 * is attached in onCreate and detached in onDestroy.
 */
package com.evritro.kzf.qxz.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evritro.kzf.R;
import com.evritro.kzf.application.MyApplication;
import com.evritro.kzf.base.BaseActivity;
import com.evritro.kzf.entity.request.AuthPhoneRequest;
import com.evritro.kzf.entity.result.BaseResult;
import com.evritro.kzf.utils.ResultUtil;

/**
 * The user enters a phone number, asks for a code, and enters the code that the server sent; once
 * the server accepts it, the user data says the phone is valid.
 */
public class AuthPhoneActivity extends BaseActivity implements IAuthPhoneView, View.OnClickListener {
    EditText metPhone;
    EditText metCode;
    AuthPhonePresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_phone);
        ((TextView) findViewById(R.id.tv_activity_title)).setText("绑定手机");
        metPhone = findViewById(R.id.et_phone);
        metCode = findViewById(R.id.et_code);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_send_code).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        mPresent = new AuthPhonePresent();
        mPresent.attachView(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AuthPhoneActivity.class));
    }

    @Override
    public void onClick(View v) {
        // The request is built on every click, including back, where it goes unused.
        AuthPhoneRequest request = new AuthPhoneRequest();
        request.setPhone(metPhone.getText().toString().trim());
        // Send-code sends only the phone. Submit adds the trimmed code to the same request. Any
        // other registered click, which here can only be iv_back, closes the screen.
        if (v.getId() == R.id.btn_send_code) {
            mPresent.sendCode(JSON.toJSONString(request));
        } else if (v.getId() == R.id.btn_submit) {
            request.setCode(metCode.getText().toString().trim());
            mPresent.authPhone(JSON.toJSONString(request));
        } else {
            finish();
        }
    }

    @Override
    public void showSendCodeResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // Only a toast on success; the phone and code fields keep their text for the submit
            // step.
            showToast("验证码已发送");
        }
    }

    @Override
    public void showAuthPhoneResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // The stored user is null if the me screen's user request has not succeeded yet. In
            // that case only the toast and finish happen.
            if (MyApplication.getInstance().getUserBeen() != null) {
                MyApplication.getInstance().getUserBeen().setIsPhoneValid(1);
            }
            showToast("绑定成功");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }
}
