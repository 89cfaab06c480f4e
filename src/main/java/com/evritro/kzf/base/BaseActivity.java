package com.evritro.kzf.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * The screens' base: toasts, a loading dialog, and the error message of a failed request.
 */
public class BaseActivity extends AppCompatActivity implements IBaseView {
    ProgressDialog mLoadingDialog;

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingView() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingView() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /** The presenters' error paths skip onCompleted, so the loading dialog is closed here. */
    @Override
    public void showError() {
        dismissLoadingView();
        showToast("网络异常，请稍后重试");
    }
}
