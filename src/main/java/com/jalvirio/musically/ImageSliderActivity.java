/*
 * Shows a pager of slides supplied by MyCustomPagerAdapter, above a banner ad, with the Up arrow
 * acting as Back. When no active network exists, it shows a toast and finishes.
 */
package com.jalvirio.musically;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ImageSliderActivity extends AppCompatActivity {


    ViewPager viewPager;
    MyCustomPagerAdapter myCustomPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_slider);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // finish() does not return from onCreate, so the ad and pager setup below still run on an
        // activity that is closing.
        if (!isNetworkConnected()) {
            Toast.makeText(ImageSliderActivity.this, "Connect Internet", Toast.LENGTH_SHORT)
                    .show();
            ImageSliderActivity.this.finish();
        }
        AdView adview = findViewById(R.id.adView_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);


        viewPager = findViewById(R.id.viewPager);
        myCustomPagerAdapter = new MyCustomPagerAdapter(ImageSliderActivity.this);

        viewPager.setAdapter(myCustomPagerAdapter);

     }

    /**
     * Makes the action bar's Up arrow behave exactly like the Back button.
     */
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    /**
     * Only checks that an active network exists, not that it is connected, unlike
     * AppConstatnt.isNetworkAvailable.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return true;
    }
}
