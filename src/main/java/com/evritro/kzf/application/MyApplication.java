/*
 * Process-wide holder reached through getInstance: a lazily built OkHttpClient and circle-crop
 * RequestOptions, plus a slot for the current QxzUserBeen.
 */
package com.evritro.kzf.application;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;
import com.evritro.kzf.entity.been.QxzUserBeen;

import okhttp3.OkHttpClient;

/**
 * Holds what the screens share: one OkHttpClient, the round-crop Glide options and the user data
 * that the me screen loaded last.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static MyApplication sInstance;
    private OkHttpClient mOkHttpClient;
    private RequestOptions mCircleOptions;
    private QxzUserBeen mUserBeen;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            // Built on first use and reused, so every api that createApi builds shares its
            // connection pool.
            mOkHttpClient = new OkHttpClient();
        }
        return mOkHttpClient;
    }

    public RequestOptions getCircleOptions() {
        if (mCircleOptions == null) {
            mCircleOptions = RequestOptions.circleCropTransform();
        }
        return mCircleOptions;
    }

    public QxzUserBeen getUserBeen() {
        // Null until setUserBeen is called, so readers must handle a missing user.
        return mUserBeen;
    }

    public void setUserBeen(QxzUserBeen userBeen) {
        mUserBeen = userBeen;
    }
}
