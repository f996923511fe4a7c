/*
 * Reads the section and row from the launching intent, fills the screen with a new WebView and
 * loads the matching address from sectionUrls; either extra counts as 0 when it is absent.
 */
package com.jalvirio.musically;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows one tip page: row "cate_id" of the section "selected_cate_id" (0 tips, 1 steps,
 * 2 Android guide, 3 iPhone guide), as MainCategories sends them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Each inner array is indexed by cate_id, so the row must be below the length of that
     * section's array.
     */
    String[][] sectionUrls = {AppConstatnt.WEBURL, AppConstatnt.PROFILE_WEBURL,
            AppConstatnt.ANDROID_WEBURL, AppConstatnt.IPHONE_WEBURL};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int section = getIntent().getIntExtra("selected_cate_id", 0);
        int row = getIntent().getIntExtra("cate_id", 0);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(sectionUrls[section][row]);
    }
}
