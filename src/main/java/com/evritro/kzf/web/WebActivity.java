/*
 * Shows the URL passed in the intent's "url" extra in a WebView with JavaScript enabled. A back
 * button finishes the screen, and the title bar takes the page's title once a load ends. The
 * static start method is the way in: it puts the URL into that extra and skips empty URLs.
 */
package com.evritro.kzf.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evritro.kzf.R;
import com.evritro.kzf.base.BaseActivity;

/**
 * Shows a page that the app does not hold: a title bar and a WebView that loads the url.
 */
public class WebActivity extends BaseActivity {
    TextView mtvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mtvTitle = findViewById(R.id.tv_activity_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every load in the view, including links followed inside it, so
                // the title follows the page now shown.
                mtvTitle.setText(view.getTitle());
            }
        });
        // The extra's key must match the one start writes; the tests read the URL back under the
        // same name.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** A page that the data doesn't name is not opened. */
    public static void start(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
