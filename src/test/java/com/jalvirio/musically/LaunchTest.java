/*
 * Before each test, a CatalogueServer is built from the inline catalogue text, and it is stopped
 * after. Each test launches Splash and lets it work with AppHost.awaitStart. It then checks either
 * the StartActivity intent Splash sends, with the parsed categories and apps as parcelable extras,
 * or the retry and progress views Splash leaves when offline or when the fetch fails.
 */
package com.jalvirio.musically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import catalogue.CatalogueServer;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Splash fetches the catalogue and opens the home screen with it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        // Rows are tab-separated: kind, id, name, icon address, and for apps the app address. The
        // row with id 25000 is the category the test expects to be left out.
        server = new CatalogueServer(new File("stubs/server/catalogue"),
                "category\t1\tDance\thttp://apps.example/apps/icon1.png\n"
                        + "category\t25000\tHidden\thttp://apps.example/apps/icon1.png\n"
                        + "category\t2\tComedy\thttp://apps.example/apps/icon2.png\n"
                        + "app\t7\tDance Tips\thttp://apps.example/apps/icon1.png\thttp://apps.example/dance\n"
                        + "app\t8\tComedy Clips\thttp://apps.example/apps/icon2.png\thttp://apps.example/comedy\n");
        server.proxyHttp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void onlineLaunchOpensHomeWithCatalogueButHiddenCategory() throws Exception {
        Robolectric.buildActivity(Splash.class).setup();
        // The progress dialog is already up when setup returns, before the fetch finishes.
        assertEquals("Getting Images....",
                shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        Intent home = AppHost.awaitStart();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        ArrayList<AppCategoryPOJO> categories = home.getParcelableArrayListExtra("categories");
        // Two categories in file order, Dance then Comedy, with Hidden dropped.
        assertEquals(2, categories.size());
        assertEquals("Dance", categories.get(0).getName());
        assertEquals("Comedy", categories.get(1).getName());
        ArrayList<MoreAppPOJO> apps = home.getParcelableArrayListExtra("moreapps");
        assertEquals(2, apps.size());
        assertEquals("http://apps.example/apps/icon2.png", apps.get(1).getIc_appIcon());
        assertEquals("http://apps.example/comedy", apps.get(1).getIc_url());

        // The home grid shows the apps, not the categories: two cells named after the app rows.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, home).setup().get();
        RecyclerView grid = start.findViewById(R.id.rv_container);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Dance Tips", cellName(grid, 0));
        assertEquals("Comedy Clips", cellName(grid, 1));
    }

    @Test
    public void offlineLaunchShowsRetryUntilOnline() throws Exception {
        AppHost.setOnline(false);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View retry = splash.findViewById(R.id.retryContainer);
        // Offline at launch, the retry box shows and the progress bar is hidden.
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.lnrProgressBar).getVisibility());

        // Retrying while still offline changes nothing and starts no activity.
        retry.performClick();
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        AppHost.setOnline(true);
        // After going online, the same tap hides the retry box and the launch goes through to the
        // home screen.
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(StartActivity.class.getName(), AppHost.awaitStart().getComponent().getClassName());
    }

    @Test
    public void wifiOnlyTabletLaunches() throws Exception {
        // No mobile network at all plus connected Wi-Fi must still count as online.
        AppHost.setWifiOnly(true);
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(StartActivity.class.getName(), AppHost.awaitStart().getComponent().getClassName());
    }

    @Test
    public void failedFetchShowsRetry() throws Exception {
        // A catalogue without apps, then no server at all.
        server.stop();
        server = new CatalogueServer(new File("stubs/server/catalogue"),
                "category\t1\tDance\thttp://apps.example/apps/icon1.png\n");
        server.proxyHttp();
        // A catalogue with categories but no apps must count as a failed fetch: no home screen
        // within awaitStart's wait, and retry shown.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View retry = splash.findViewById(R.id.retryContainer);
        assertNull(AppHost.awaitStart());
        assertEquals(View.VISIBLE, retry.getVisibility());

        // With the server stopped, a retry fails as well and leaves the progress bar hidden.
        server.stop();
        retry.performClick();
        assertNull(AppHost.awaitStart());
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.lnrProgressBar).getVisibility());
    }

    /**
     * Reads the name label of a grid cell; the cell must already be laid out.
     */
    private static String cellName(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tvCateName)).getText().toString();
    }
}
