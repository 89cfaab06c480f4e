/*
 * Launcher activity that puts a MeFragment into the window's content area the first time it is
 * created.
 */
package com.evritro.kzf.qxz.me;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evritro.kzf.base.BaseActivity;

/**
 * The launcher: shows the me screen.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the existing MeFragment, and adding another would stack two copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commit();
        }
    }
}
