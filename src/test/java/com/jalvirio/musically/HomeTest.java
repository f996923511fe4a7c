/*
 * Each test starts from a StartActivity opened with two more-apps entries in its "moreapps" extra,
 * with no catalogue fetch involved. It then clicks views and reads the next started intent from
 * the activity's shadow. The privacy test builds PrivatePolicyActivity from the intent the button
 * started and finds its WebView with AppHost.find.
 */
package com.jalvirio.musically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's grid and buttons, and the privacy page they reach. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StartActivity start;

    @Before
    public void openHome() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        // MoreAppPOJO takes an id, a name, an icon address and an app address. The second entry is
        // the one the cell test taps.
        home.putParcelableArrayListExtra("moreapps", new ArrayList<>(Arrays.asList(
                new MoreAppPOJO(1, "Dance Tips", "http://apps.example/apps/icon1.png", "http://apps.example/dance"),
                new MoreAppPOJO(2, "Comedy Clips", "http://apps.example/apps/icon2.png", "http://apps.example/comedy"))));
        start = Robolectric.buildActivity(StartActivity.class, home).setup().get();
    }

    @Test
    public void cellTapOpensItsAppUrl() {
        RecyclerView grid = start.findViewById(R.id.rv_container);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent view = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The cell at position 1 must open its own address, not the first entry's.
        assertEquals(Uri.parse("http://apps.example/comedy"), view.getData());
    }

    @Test
    public void buttonsBounceInAndOpenTheirSections() {
        assertTrue(start.myAnim.getInterpolator() instanceof MyBounceInterpolator);
        // The bounce must have settled to about 1 by the end of the animation, within 0.01.
        assertEquals(1f, start.myAnim.getInterpolator().getInterpolation(1f), 0.01f);

        // Array order gives each button's expected cate_id: imgMoreApps 0, imgImages 1,
        // imgShareApp 2, imgRateUs 3, all opening MainCategories.
        int[] buttons = {R.id.imgMoreApps, R.id.imgImages, R.id.imgShareApp, R.id.imgRateUs};
        for (int section = 0; section < buttons.length; section++) {
            Intent opened = tap(buttons[section]);
            assertEquals(MainCategories.class.getName(), opened.getComponent().getClassName());
            assertEquals(section, opened.getIntExtra("cate_id", -1));
        }
        assertEquals(ImageSliderActivity.class.getName(), tap(R.id.imgMessages).getComponent().getClassName());
    }

    @Test
    public void privacyButtonShowsThePolicyPage() {
        Intent opened = tap(R.id.imgPrivacy);
        PrivatePolicyActivity policy = Robolectric.buildActivity(PrivatePolicyActivity.class, opened).setup().get();

        WebView page = AppHost.find(policy.getWindow().getDecorView(), WebView.class);
        assertEquals(AppConstatnt.PRIVACY_POLICY, shadowOf(page).getLastLoadedUrl());
    }

    private Intent tap(int button) {
        start.findViewById(button).performClick();
        // 100 ms of main-looper time lets work posted by the click run before the started intent
        // is read, so a start the click posts, rather than makes at once, is also seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(start).getNextStartedActivity();
    }
}
