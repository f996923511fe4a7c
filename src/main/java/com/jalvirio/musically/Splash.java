/*
 * Shows a loading screen, fetches one JSON document from a fixed URL on a background thread, and
 * turns its "category" and "data" arrays into two Parcelable lists. onCreate and onRefresh both
 * check connectivity first: with a connection they start PrefetchData and show the progress bar,
 * and without one they show a retry container whose click runs the same check again. PrefetchData
 * stores the raw body in the responce field. Its onPostExecute parses that body twice, then after
 * 100 ms starts StartActivity with both lists and the raw text and finishes this activity. If the
 * "data" array is empty or cannot be parsed, the retry container is shown instead.
 */
package com.jalvirio.musically;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Splash extends Activity {

    ArrayList<String> imgurls = new ArrayList<>();

    /**
     * Written by doInBackground on the worker thread and read in onPostExecute on the main thread;
     * AsyncTask orders these so the read sees the write. The raw text is also forwarded unchanged
     * as the "imageslist" extra.
     */
    String responce;

    TextView tvMsg;
    LinearLayout retryContainer, lnrProgressBar;
    ImageView imgRetry;
    UrlAPIConnection web = new UrlAPIConnection();
    /**
     * Both lists are rebuilt on every onPostExecute and handed over through
     * putParcelableArrayList, so AppCategoryPOJO and MoreAppPOJO must be Parcelable for this to
     * compile.
     */
    ArrayList<AppCategoryPOJO> arrCategory;
    ArrayList<MoreAppPOJO> arrMoreApps;


    @Override
    @SuppressLint("ShowToast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        imgRetry = findViewById(R.id.imgRetry);
        retryContainer = findViewById(R.id.retryContainer);
        lnrProgressBar = findViewById(R.id.lnrProgressBar);
        // Only the branch taken here decides what is visible at start, because the progress bar
        // and retry container are never both shown.
        if (isNetworkAvailable(Splash.this)) {
            new PrefetchData().execute();
            lnrProgressBar.setVisibility(View.VISIBLE);
            retryContainer.setVisibility(View.GONE);
        } else {
            retryContainer.setVisibility(View.VISIBLE);
            lnrProgressBar.setVisibility(View.GONE);
        }

        // Each tap with a connection starts a new PrefetchData; nothing stops a second task from
        // starting while one is already running.
        retryContainer.setOnClickListener(v -> onRefresh());
    }

    /**
     * Repeats the onCreate branch so a retry behaves exactly like a first launch.
     */
    void onRefresh() {
        if (isNetworkAvailable(Splash.this)) {
            new PrefetchData().execute();
            lnrProgressBar.setVisibility(View.VISIBLE);
            retryContainer.setVisibility(View.GONE);
        } else {
            retryContainer.setVisibility(View.VISIBLE);
            lnrProgressBar.setVisibility(View.GONE);
        }

    }

    /**
     * printHashKey
     * printHashKey Method used for getting the hash key value of application for developer purpose
     *
     * @param pContext Application context.
     */
    public void printHashKey(Context pContext) {
        try {
            // Reads the signing certificates of this package and processes each one separately, so
            // an app signed with several certificates produces several keys.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" is the standard algorithm name for SHA-1; NoSuchAlgorithmException is
                // caught separately below.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // The digest bytes are Base64-encoded into the printable key that is shown and
                // logged.
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Toast.makeText(this, "key=" + hashKey + "0o", Toast.LENGTH_LONG).show();
                Log.d("Hash", "" + hashKey);
                Log.d("Hash", "printHashKey() Hash Key: " + hashKey);
                Log.i("Hash", "printHashKey() Hash Key: " + hashKey);
                // The EditText is looked up again on every loop pass and overwritten, so with
                // several signatures only the last key stays visible.
                EditText edtHash = findViewById(R.id.edtHashKey);
                edtHash.setVisibility(View.VISIBLE);
                edtHash.setText(hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.d("Hash", "printHashKey()", e);
        } catch (Exception e) {
            Log.d("Hash", "printHashKey()", e);
        }
    }


    /**
     * isNetworkAvailable
     * isNetworkAvailable method is used for checking internet is available in the device of user or not.
     *
     * @param context application's context.
     * @return boolean connected value of Internet Connectivity( true for availabe connetion and false for not available)
     */

    public boolean isNetworkAvailable(Context context) {
        return AppConstatnt.isNetworkAvailable(context);
    }

    /**
     * Async Task to make http call
     */
    private class PrefetchData extends AsyncTask<Void, Void, Void> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, so it stays on screen for the
         * whole network call.
         */
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(Splash.this);
            pd.setMessage("Getting Images....");
            pd.show();
            lnrProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            String url = "http://apps.example/apps/getMessages.php";
            // makeServiceCall blocks this worker thread; whatever it returns, including null, is
            // parsed later on the main thread.
            responce = web.makeServiceCall(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before parsing, so it disappears even when parsing fails.
            if (pd != null) {
                pd.dismiss();
            }
            lnrProgressBar.setVisibility(View.GONE);

            //Get the category list
            arrCategory = new ArrayList<>();
            try {
                // A null or non-JSON body makes this constructor throw; the empty catch below then
                // leaves arrCategory with whatever entries were added before the failure, possibly
                // none.
                JSONObject json = new JSONObject(responce);
                if (json != null) {
                    JSONArray jArray = json.getJSONArray("category");
                    if (jArray != null) {
                        if (jArray.length() > 0) {
                            Log.i("\n\n-------Array----", jArray.toString());
                            for (int i = 0; i < jArray.length(); i++) {
                                // Entries whose cate_id equals 25000 are left out. For example,
                                // ids 3, 25000 and 7 produce a list of two categories, 3 and 7.
                                if (jArray.getJSONObject(i).getInt("cate_id") != 25000) {
                                    AppCategoryPOJO appCategoryPOJO = new AppCategoryPOJO(jArray.getJSONObject(i).getInt("cate_id"),
                                            jArray.getJSONObject(i).getString("catename"),
                                            jArray.getJSONObject(i).getString("imgUrl"));
                                    arrCategory.add(appCategoryPOJO);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }


            //Get the more app list
            arrMoreApps = new ArrayList<>();

            try {
                // The same text is parsed again on its own, so a failure in the category block
                // does not stop the more-apps list from being built.
                JSONObject json = new JSONObject(responce);
                if (json != null) {
                    JSONArray jArray = json.getJSONArray("data");
                    if (jArray != null) {
                        // Navigation happens only when "data" has at least one entry; an empty
                        // array goes to the else branch and shows retry.
                        if (jArray.length() > 0) {
                            Log.i("\n\n-------Array----", jArray.toString());
                            for (int i = 0; i < jArray.length(); i++) {
                                MoreAppPOJO moreAppPOJO = new MoreAppPOJO(jArray.getJSONObject(i).getInt("id"),
                                        jArray.getJSONObject(i).getString("appname"),
                                        jArray.getJSONObject(i).getString("appicon"),
                                        jArray.getJSONObject(i).getString("appurl"));
                                arrMoreApps.add(moreAppPOJO);
                            }

                            // The Handler is created on the main thread inside onPostExecute, so
                            // the runnable also runs on the main thread after 100 ms.
                            final Handler handlerMain = new Handler();
                            handlerMain.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(getApplicationContext(), StartActivity.class);
                                    Bundle b = new Bundle();
                                    // The keys "categories", "moreapps" and "imageslist" must
                                    // match the names StartActivity reads.
                                    b.putParcelableArrayList("categories", arrCategory);
                                    b.putParcelableArrayList("moreapps", arrMoreApps);
                                    i.putExtra("imageslist", responce);
                                    i.putExtras(b);
                                    startActivity(i);

                                    try {
                                        // Finishing removes the splash from the back stack, so
                                        // pressing back in StartActivity does not return here.
                                        Splash.this.finish();
                                    } catch (Exception ex) {
                                    }
                                }
                            }, 100);
                        } else {
                            retryContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e2) {
                // A parse error in the "data" block lets the user retry; the progress bar was
                // already hidden above.
                retryContainer.setVisibility(View.VISIBLE);
            }
        }
    }


}
