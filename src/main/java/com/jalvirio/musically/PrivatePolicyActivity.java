/*
 * Makes a new WebView the whole content view before loading the policy address. HomeTest finds
 * that WebView to check which address was loaded.
 */
package com.jalvirio.musically;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the privacy policy page, AppConstatnt.PRIVACY_POLICY.
 */
public class PrivatePolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(AppConstatnt.PRIVACY_POLICY);
    }
}
