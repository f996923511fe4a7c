/*
 * Calls the static AppConstatnt helpers directly, with the Robolectric application or a plain
 * Activity. It checks the intents they start, read back from the application's shadow, and the
 * network check's answers under the states AppHost sets.
 */
package com.jalvirio.musically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store, share and network helpers of AppConstatnt. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rateUsOpensMarketOrElseTheStorePage() {
        // With activity checking on, starting an intent that no registered ResolveInfo matches
        // throws. The first call can therefore only succeed through the store's web page.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.jalvirio.musically"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        AppConstatnt.rateUsFunc(app);
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());

        // Once the market link resolves too, rateUsFunc must prefer it.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalvirio.musically"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        AppConstatnt.rateUsFunc(app);
        assertEquals(market.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void shareAndMoreAppsOpenTheirIntents() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AppConstatnt.shareApp(activity);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // shareApp must wrap its send intent in a chooser titled "Choose one", with the store page
        // address in the text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConstatnt.APP_SHARE_SUBJECT, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.jalvirio.musically"));

        AppConstatnt.moreAppFunc(activity);
        assertEquals("market://search?q=pub:" + AppConstatnt.MORE_APP_NAME,
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void networkIsAvailableOnlyOnMobileOrWifi() {
        // Mobile disconnected and Wi-Fi disconnected must give false.
        AppHost.setOnline(false);
        assertFalse(AppConstatnt.isNetworkAvailable(app));

        // setWifiOnly leaves the active network null from setOnline(false), so the true result
        // below has to come from the connected Wi-Fi entry alone.
        AppHost.setWifiOnly(false);
        assertFalse(AppConstatnt.isNetworkAvailable(app));
        AppHost.setWifiOnly(true);
        assertTrue(AppConstatnt.isNetworkAvailable(app));
    }
}
