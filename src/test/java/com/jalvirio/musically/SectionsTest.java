/*
 * Opens MainCategories with a given cate_id, ImageSliderActivity and MainActivity under
 * Robolectric. It checks their list rows, loaded pages, slider captions and pictures, Up
 * navigation and the offline exits. The slider test serves one picture from a temporary folder
 * through CatalogueServer and points TOPPER_PRE_URL at it, restoring the old value before its last
 * checks.
 */
package com.jalvirio.musically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import catalogue.CatalogueServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Section lists, tip pages and the top creators slider. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * Holds the picture file the slider test serves; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    @Test
    public void sectionListShowsItsTitlesAndUpGoesBack() {
        MainCategories section = openSection(1);
        RecyclerView list = section.findViewById(R.id.rvCategoryList);
        // A 5000-pixel-tall layout gives every row a view holder, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.layout(0, 0, 1000, 5000);
        assertEquals(section.categories1.length, list.getAdapter().getItemCount());
        for (int row = 0; row < section.categories1.length; row++) {
            TextView title = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvCategoryName);
            assertEquals(section.categories1[row], title.getText().toString());
        }

        assertTrue(section.onSupportNavigateUp());
        assertTrue(section.isFinishing());
    }

    @Test
    public void tipRowOpensItsPage() {
        MainCategories section = openSection(3);
        RecyclerView list = section.findViewById(R.id.rvCategoryList);
        // Row 2 of section 3 must open IPHONE_WEBURL[2] in MainActivity.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent opened = shadowOf(section).getNextStartedActivity();
        MainActivity tip = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        WebView page = AppHost.find(tip.getWindow().getDecorView(), WebView.class);
        assertEquals(AppConstatnt.IPHONE_WEBURL[2], shadowOf(page).getLastLoadedUrl());

        // A message picked on the page goes back to the section's caller.
        shadowOf(section).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("message", "Tip 3"));
        assertTrue(section.isFinishing());
        assertEquals("Tip 3", shadowOf(section).getResultIntent().getStringExtra("message"));
    }

    @Test
    public void sliderCaptionsAndLoadsEachCreator() throws Exception {
        // A 7 by 9 picture is saved under the file name of creator 4, so a loaded image can be
        // told apart from the square placeholder.
        ImageIO.write(new BufferedImage(7, 9, BufferedImage.TYPE_INT_RGB), "png",
                new File(media.getRoot(), AppConstatnt.TOPPER_URL[4]));
        CatalogueServer server = new CatalogueServer(media.getRoot(), "");
        server.proxyHttp();
        String mediaUrl = AppConstatnt.TOPPER_PRE_URL;
        AppConstatnt.TOPPER_PRE_URL = "http://apps.example/media/";
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class).setup().get();
        ViewPager pager = slider.findViewById(R.id.viewPager);
        // 17 pages, one per TOPPER_URL entry.
        assertEquals(17, pager.getAdapter().getCount());

        // Jumps without smooth scrolling. The pager also keeps neighbouring pages as children, so
        // the page is found by its caption rather than by child index.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView caption = pager.getChildAt(i).findViewById(R.id.tvTopperName);
            if (caption.getText().equals(AppConstatnt.TOPPER_NAME[4])) {
                page = pager.getChildAt(i);
            }
        }
        // ic_launcher, the placeholder, is square; the served picture is 7 by 9.
        ImageView image = page.findViewById(R.id.imgTopper);
        // Polls up to 50 rounds of 100 ms looper time plus 100 ms of real time while the drawable
        // is still square, giving Glide's background load time to replace the placeholder.
        for (int i = 0; i < 50 && image.getDrawable().getIntrinsicWidth() == image.getDrawable().getIntrinsicHeight(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        server.stop();
        AppConstatnt.TOPPER_PRE_URL = mediaUrl;
        // 7/9 is about 0.778, checked within 0.02.
        assertEquals(7 / 9f, image.getDrawable().getIntrinsicWidth() / (float) image.getDrawable().getIntrinsicHeight(), 0.02);

        assertTrue(slider.onSupportNavigateUp());
        assertTrue(slider.isFinishing());
    }

    @Test
    public void offlineSectionAndSliderClose() {
        // Offline, the section must show "You are offline" and finish, and the slider must show
        // "Connect Internet" and finish.
        AppHost.setOnline(false);
        MainCategories section = openSection(0);
        assertEquals("You are offline", ShadowToast.getTextOfLatestToast());
        assertTrue(section.isFinishing());

        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class).setup().get();
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(slider.isFinishing());
    }

    /**
     * Opens MainCategories through setup with the section number as cate_id.
     */
    private static MainCategories openSection(int section) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCategories.class).putExtra("cate_id", section);
        return Robolectric.buildActivity(MainCategories.class, intent).setup().get();
    }
}
