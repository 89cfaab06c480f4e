package com.evritro.kzf.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evritro.kzf.entity.result.BaseResult;

public class ResultUtil {
    public static final int CODE_SUCCESS = 0;

    /** True when the server says success; otherwise the user sees the server's message. */
    public static boolean checkCode(Context context, BaseResult result) {
        if (result != null && result.getCode() == CODE_SUCCESS) {
            return true;
        }
        if (result != null && !TextUtils.isEmpty(result.getMsg())) {
            Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
