package com.evritro.kzf.base;

import android.util.Log;

import rx.Subscriber;

/**
 * A request's subscriber; onError is the shared error handling.
 */
public abstract class RXCallBack<T> extends Subscriber<T> {
    @Override
    public void onError(Throwable e) {
        Log.e("gao", "request error: " + e.toString());
    }
}
