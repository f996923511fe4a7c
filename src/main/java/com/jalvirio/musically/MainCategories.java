/*
 * Shows one of four fixed title lists, picked by the "cate_id" extra, in a single-column
 * RecyclerView. A tapped row leads to MainActivity, sometimes after an interstitial ad.
 * onItemSelect stores the row position, then showIntertialAd either shows a loaded ad or opens
 * MainActivity straight away. On the ad path, the ad listener's onAdClosed opens it. Both paths
 * send the row position as "cate_id" and the list number as "selected_cate_id". A "message"
 * returned by MainActivity is passed back up to this activity's own caller.
 */
package com.jalvirio.musically;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainCategories extends AppCompatActivity implements MainCategoryAdapter.onItemSelectedListner {

    RecyclerView rvCategoryList;
    Activity mActivity;
    Toolbar toolbar;

    int cateType = 0;
    ArrayList<QuotesPOJO> quotesPOJOs = null;

    MainCategoryAdapter adapter = null;
    ArrayAdapter<MainCategoryAdapter> quAdapter;
    /**
     * Read from the incoming "cate_id" extra to pick the list, then sent on as the outgoing
     * "selected_cate_id".
     */
    int selected_cate_id = 0;
    private String NETOWRK_ERROR_MSG = "You are offline";
    /**
     * Request code that onActivityResult matches to handle MainActivity's reply.
     */
    private static final int REQUEST_FOR_MESSAGE = 101;
    private InterstitialAd mInterstitialAd;
    /**
     * Last tapped row, set in onItemSelect before the ad shows. onAdClosed reads it later, so the
     * ad path still opens the row that was tapped.
     */
    int cate_positon = 0;
    /**
     * List for cate_id 0. The switch uses categories2 for cate_id 2 and categories3 for cate_id 3,
     * so the suffixes do not follow declaration order.
     */
    String[] categories = {"Musically Tips 1",
            "Musically Tips 2,3,4",
            "Musically Tips 5,6",
            "Musically Tips 7",
            "Musically Tips 8,9",
            "Musically Tips 10,11",
            "Musically Tips 12",
            "Musically Tips 13",
            "Musically Tips 14"};
    String[] categories1 = {"Musically Step 1",
            "Musically Step 2",
            "Musically Step 3",
            "Musically Step 4",
            "Musically Step 5",
            "Musically Step 6",
            "Musically Step 7",
            "Musically Step 8",
            "Musically Step 9",
            "Musically Step 10"};
    String[] categories3 = {"Installing Tik Tok",
            "Creating an Account",
            "Finding and Watching Videos",
            "Finding & Follow features.",
            "Editing your Profile",
            "Recording & Post Video"};
    String[] categories2 = {"Creating an Account",
            "Browsing Videos",
            "Editing Your Profile",
            "Posting a Video."
    };


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_categories);
        mActivity = MainCategories.this;
        rvCategoryList = findViewById(R.id.rvCategoryList);
        toolbar = findViewById(R.id.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // finish() does not stop onCreate, so the ad and list setup below still run.
        if (!isNetworkConnected()) {
            Toast.makeText(MainCategories.this, NETOWRK_ERROR_MSG, Toast.LENGTH_SHORT)
                    .show();

            MainCategories.this.finish();
        }

        // Any exception during ad setup is ignored, so the list is still built without ads.
        try {

            mInterstitialAd = new InterstitialAd(mActivity);

            mInterstitialAd.setAdUnitId(AppConstatnt.INTR_ADS_UNIT_1);

            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            // Only onAdClosed acts; the other callbacks are empty. A failed load therefore leaves
            // isLoaded() false, and showIntertialAd falls back to opening MainActivity directly.
            AdListener listner = new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                // Reloads first so the next tap has an ad ready, then opens the tapped row.
                public void onAdClosed() {


                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    Intent intent = new Intent(MainCategories.this, MainActivity.class);
                    intent.putExtra("cate_id", cate_positon);
                    intent.putExtra("selected_cate_id", selected_cate_id);
                    startActivityForResult(intent, REQUEST_FOR_MESSAGE);
                }

            };

            mInterstitialAd.setAdListener(listner);


            AdView adview = findViewById(R.id.adView_banner);
            AdRequest adRequest = new AdRequest.Builder().build();
            adview.loadAd(adRequest);

        } catch (Exception e) {
        }

        try {
            // Falls back to 0, the first list, when the extra is missing.
            selected_cate_id = getIntent().getIntExtra("cate_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A value outside 0 to 3 leaves adapter null, so the RecyclerView shows no rows.
        switch (selected_cate_id) {
            case 0:
                adapter = new MainCategoryAdapter(this, categories, this);
                break;
            case 1:
                adapter = new MainCategoryAdapter(this, categories1, this);
                break;
            case 2:
                adapter = new MainCategoryAdapter(this, categories2, this);
                break;
            case 3:
                adapter = new MainCategoryAdapter(this, categories3, this);
                break;

        }
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        rvCategoryList.setLayoutManager(mLayoutManager);
        rvCategoryList.setHasFixedSize(true);
        rvCategoryList.setItemAnimator(new DefaultItemAnimator());
        rvCategoryList.setAdapter(adapter);

    }


    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_FOR_MESSAGE:
                // A cancelled result or null data leaves this screen open. Otherwise the returned
                // "message" is copied onto this activity's own launch intent, sent back as
                // RESULT_OK, and this screen closes. This carries the message up one more level.
                if (resultCode == RESULT_OK && data != null) {
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("message", data.getStringExtra("message"));
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
                break;
        }
    }

    /**
     * With no ad object or no loaded ad, it opens MainActivity at once with the same extras
     * onAdClosed would send. With an ad showing, navigation waits until the user closes it.
     */
    public void showIntertialAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {

            Intent intent = new Intent(MainCategories.this, MainActivity.class);
            intent.putExtra("cate_id", cate_positon);
            intent.putExtra("selected_cate_id", selected_cate_id);
            startActivityForResult(intent, REQUEST_FOR_MESSAGE);
        }
    }

    @Override
    public void onItemSelect(int position) {
        // Any exception while showing the ad or starting MainActivity is ignored, so the tap does
        // nothing.
        try {
            cate_positon = position;
            showIntertialAd();


        } catch (Exception e) {

        }
    }
}
