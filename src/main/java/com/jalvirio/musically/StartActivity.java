/*
 * Home screen that gets the category list, the more-apps list and the raw JSON from the splash
 * screen's Intent. It shows six animated buttons and a four-column grid of other apps. onCreate
 * must call initView before setOnClick, because setOnClick uses the animation and views that
 * initView assigns. Each button click waits 100 ms and then opens MainCategories with a numeric
 * "cate_id", the image slider or the privacy policy. A grid cell opens its app's URL through
 * gotoMarket. ImageGalleryAdapter reads the same moreAppPOJOArrayList that setOnClick fills from
 * the extras.
 */
package com.jalvirio.musically;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {

    ImageView imgImages, imgMessages, imgRateUs, imgPolicy, imgShareApp, imgMoreApp;
    LinearLayout lnrMainCntr;
    /**
     * One Animation instance is started on all six buttons, so they share a single timeline and
     * interpolator.
     */
    Animation myAnim;
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    ArrayList<String> imgList = new ArrayList<>();
    int selected_image_id = 0;
    int selected_category = 5;
    String response;
    Context context = this;
    /**
     * Static, so its value is shared by every instance of this activity for the life of the
     * process.
     */
    static int isRateClickStatus = 0;
    String responce;
    boolean showFullAd;
    int selectedImgPosion = 1;
    private CircularReveal circularReveal;
    private View cell;
    private ImageView img_main;
    ArrayList<AppCategoryPOJO> appCatePOJOArrayList = new ArrayList<>();
    ArrayList<MoreAppPOJO> moreAppPOJOArrayList = new ArrayList<>();
    ArrayList<JSONArray> arrJson = new ArrayList<>();
    Map<String, Integer> cateIdList = new HashMap<>();
    Map<String, Integer> navCateType = new HashMap<>();
    private TextView txtPrivacyPolicy;
    NavigationView navigationView;
    private LinearLayout mainLayout;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        context = this;
        //Initialize View
        initView();
        // Must come after initView, because setOnClick dereferences myAnim and the button fields
        // that initView assigns.
        setOnClick();

    }

    /**
     * Builds the CircularReveal once and caches it in circularReveal, so later calls return the
     * same object even if the view has changed size.
     */
    private CircularReveal getInstance(View rootView) {
        if (circularReveal != null)
            return circularReveal;
        View centerView = rootView.findViewById(R.id.progressBar);
        View reveal = rootView.findViewById(R.id.circularReveal);
        // Only the progressBar view is checked; if it is absent, null is returned and nothing is
        // cached, so the next call tries again.
        if (centerView == null)
            return null;

        // The centre is half the reveal view's current size: a 400 by 300 pixel view gives (200,
        // 150). Before layout both sizes are 0, giving (0, 0).
        int centerY = reveal.getHeight() / 2;
        int centerX = reveal.getWidth() / 2;

        circularReveal = new CircularReveal(reveal, centerX, centerY);
        circularReveal.setExpandDur(700);
        circularReveal.setBackgroundColor(R.color.colorAccent);
        circularReveal.setCircularRevealListener(new CircularReveal.CircularRevealListener() {
            @Override
            public void onAnimationEnd(int animState) {
                // Opens MainCategories without a "cate_id" extra once the reveal animation ends.
                Intent intent = new Intent(StartActivity.this, MainCategories.class);
                startActivity(intent);
            }
        });
        return circularReveal;
    }

    /**
     * Wires the buttons, reads the Intent extras and sets up the more-apps grid; this must run
     * before the grid is used, because the adapter is created here.
     */
    public void setOnClick() {

        // Adding bounce animation to image view buttons
        double amplitude = 0.1;
        double frequency = 10;
        MyBounceInterpolator interpolator = new MyBounceInterpolator(amplitude, frequency);
        // Amplitude 0.1 and frequency 10 are passed to MyBounceInterpolator and set on the shared
        // animation before any start call, so every button uses this interpolator.
        myAnim.setInterpolator(interpolator);
        imgRateUs.startAnimation(myAnim);
        imgRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click posts its action 100 ms later on the main thread, so the action
                // happens after the click feedback.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // callActivity codes used by the buttons: 0 for more apps, 1 for images, 2
                        // for share and 3 for rate us.
                        callActivity(3);
                    }
                }, 100);

            }
        });
        imgPolicy.startAnimation(myAnim);
        imgPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppConstatnt.privacy_policy(StartActivity.this, 0);
                    }
                }, 100);

            }
        });
        imgMessages.startAnimation(myAnim);
        imgMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(StartActivity.this, ImageSliderActivity.class);
                        startActivity(intent);
                    }
                }, 100);

            }
        });
        imgShareApp.startAnimation(myAnim);
        imgShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callActivity(2);
                    }
                }, 100);

            }
        });
        imgMoreApp.startAnimation(myAnim);
        imgMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callActivity(0);
                    }
                }, 100);

            }
        });


        try {
            Intent i = getIntent();
            // If the Intent has no extras, getExtras returns null and the call throws; the empty
            // catch then leaves both lists at their initial empty values, so the grid shows
            // nothing.
            response = i.getExtras().getString("imageslist");

            Bundle b = getIntent().getExtras();

            appCatePOJOArrayList = b.getParcelableArrayList("categories");
            moreAppPOJOArrayList = b.getParcelableArrayList("moreapps");
        } catch (Exception e) {
        }
        imgImages.startAnimation(myAnim);
        imgImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callActivity(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 100);

            }
        });

        RecyclerView.LayoutManager layoutManager;
        // Four columns, so for example nine apps take three rows, the last holding one cell.
        layoutManager = new GridLayoutManager(this, 4);

        RecyclerView recyclerView = findViewById(R.id.rv_container);
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        lnrMainCntr.requestFocus();


        // The adapter keeps a reference to moreAppPOJOArrayList as it is now; the lists are
        // assigned above, before this point.
        ImageGalleryAdapter adapter = new ImageGalleryAdapter(this, moreAppPOJOArrayList);

        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }

        getIntent().getExtras();
    }

    /**
     * Every code goes to the same MainCategories screen, which receives it as the integer extra
     * "cate_id".
     */
    void callActivity(int position) {
        Intent intent = new Intent(StartActivity.this, MainCategories.class);
        intent.putExtra("cate_id", position);

        startActivity(intent);
    }

    /**
     * If no activity matches the class, the ActivityNotFoundException is ignored and nothing
     * happens.
     */
    void loadActivity(Class c) {
        try {
            Intent intent = new Intent(this, c);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public void initView() {

        // Loaded here so that setOnClick can set its interpolator and start it.
        myAnim = AnimationUtils.loadAnimation(this, R.anim.image_rotate_animation);
        imgImages = findViewById(R.id.imgImages);
        imgMessages = findViewById(R.id.imgMessages);
        imgPolicy = findViewById(R.id.imgPrivacy);
        imgRateUs = findViewById(R.id.imgRateUs);
        imgShareApp = findViewById(R.id.imgShareApp);
        imgMoreApp = findViewById(R.id.imgMoreApps);
        lnrMainCntr = findViewById(R.id.lnrMainCntr);
        // Same "imageslist" string that setOnClick later reads again into response.
        responce = getIntent().getStringExtra("imageslist");
        mAdView = findViewById(R.id.adView_banner_3);

        // The banner load starts as soon as the views are found; no listener is attached, so load
        // failures are not handled here.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * applyDimension multiplies dips by the screen density before rounding: 16 dips at density 2.0
     * give 32 pixels, and 10 dips at density 1.5 give 15.
     */
    public static int dipsToPixels(Context context, float dips) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics()));
    }

    /**
     * Reads the "message" array of a JSON object string as a list of strings. If parsing fails
     * partway, the entries already added are returned, so a bad input gives an empty or partial
     * list, never null.
     */
    public ArrayList<String> getImgList(String listUrl) {
        ArrayList<String> tempArrList = new ArrayList<>();
        try {
            JSONObject jObj = new JSONObject(listUrl);
            JSONArray jArray = jObj.getJSONArray("message");
            for (int i = 0; i < jArray.length(); i++) {
                tempArrList.add(jArray.getString(i));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempArrList;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens the URL with ACTION_VIEW; any failure, such as no app able to handle it or a null url,
     * is swallowed.
     */
    public void gotoMarket(String url) {
        try {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            goToMarket.setData(Uri.parse(url));
            startActivity(goToMarket);
        } catch (Exception e) {
        }
    }

    /**
     * Sends plain text made of a fixed subject line and a store link built from this app's package
     * name, through a system chooser.
     */
    void shareApp() {
        try {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Musically Tips");


            String sAux = "\nBest Tips and Trick to Build Strong Musical.ly Profile using this application.\n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n\n";

            i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Choose one"));
        } catch (Exception e) {

        }
    }

    //Image Adapter
    private class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.MyViewHolder> {
        private Context mContext;
        /**
         * Only getItemCount reads this field; binding and clicks read moreAppPOJOArrayList. Both
         * refer to the list passed in from setOnClick, so item counts and positions match.
         */
        private ArrayList<MoreAppPOJO> arrUrlList;
        /**
         * Created in onCreateViewHolder, which RecyclerView always calls before the first
         * onBindViewHolder, so it is set by the time binding uses it.
         */
        RequestOptions requestOptions;

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView mPhotoImageView;
            public TextView mCatName;

            public MyViewHolder(View itemView) {
                super(itemView);
                mPhotoImageView = itemView.findViewById(R.id.iv_photo);
                mCatName = itemView.findViewById(R.id.tvCateName);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // NO_POSITION is returned while the item is being removed or rebound; such clicks
                // are ignored.
                int position = getAdapterPosition();

                if (position != RecyclerView.NO_POSITION) {
                    // getIc_url supplies the link that gotoMarket opens for the tapped app.
                    final String appUrl = moreAppPOJOArrayList.get(position).getIc_url();
                    gotoMarket(appUrl);

                }
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Recreated for every new holder with the launcher icon as both placeholder and error
            // image.
            requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.ic_launcher);
            requestOptions.error(R.mipmap.ic_launcher);

            View photoView = inflater.inflate(R.layout.card_activity, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(photoView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewHolder, int position) {
            String thumbUrl = moreAppPOJOArrayList.get(position).getIc_appIcon();
            ImageView imageView = viewHolder.mPhotoImageView;
            TextView txtCateNm = viewHolder.mCatName;
            // Loads through the outer activity's context field, not mContext, so the image request
            // follows this activity's lifecycle.
            Glide.with(context).load(thumbUrl).apply(requestOptions).into(imageView);
            txtCateNm.setText(moreAppPOJOArrayList.get(position).getName());


        }

        @Override
        public int getItemCount() {
            // An empty list gives zero items, so the grid stays blank.
            return arrUrlList.size();
        }

        public ImageGalleryAdapter(Context context, ArrayList<MoreAppPOJO> imgList) {
            this.mContext = context;
            this.arrUrlList = imgList;
        }
    }
}
