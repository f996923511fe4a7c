/*
 * Drives the app end to end without a device. run starts the catalogue server, sets the network
 * and launches Splash, then loops: it lets the app work through awaitStart, opens any activity the
 * app starts, drops finished screens and feeds in the next tap. screens is the shared stack of
 * live activities. toasts and dialogs make sure each popup is printed once. setOnline,
 * setWifiOnly, awaitStart and find are also used by the other tests.
 */
package com.jalvirio.musically;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import catalogue.CatalogueServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command's host: runs the app as Android would, under Robolectric, against the
 * catalogue stand-in holding stubs/server/catalogue/sample-catalogue.tsv. It launches Splash,
 * follows each activity the app starts and prints the visible texts of each screen it reaches.
 * A user's taps may be given in order with -Dtaps=...: a view id name (imgImages), a row number
 * of the screen's list, "back", "up" (the action bar's Up), or "offline"/"online" to switch the
 * network; -Doffline=true launches with the network off. Not part of the test run:
 * mvn -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /**
     * Activities opened by open, newest on top; run pops those that have finished.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * Counts of toasts and dialogs already printed; printPopups advances them up to the shadows'
     * totals.
     */
    private int toasts, dialogs;

    @Test
    public void run() throws Exception {
        File folder = new File("stubs/server/catalogue");
        CatalogueServer server = new CatalogueServer(folder, new String(
                Files.readAllBytes(new File(folder, "sample-catalogue.tsv").toPath()), StandardCharsets.UTF_8));
        server.proxyHttp();
        setOnline(!Boolean.getBoolean("offline"));
        // Taps are split on commas and trimmed, and blanks are dropped: "imgImages, 2,,back" gives
        // imgImages, 2 and back.
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                taps.add(tap.trim());
            }
        }
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Splash.class));
        boolean tapped = false;
        while (true) {
            // A newly started activity is opened first and clears tapped, so no "still on" line
            // follows its own printout.
            Intent next = awaitStart();
            if (next != null) {
                open(next);
                tapped = false;
                continue;
            }
            boolean closed = false;
            // Finished screens are popped until a live one is on top. An empty stack means the app
            // has closed, which ends the run.
            while (!screens.isEmpty() && screens.peek().isFinishing()) {
                screens.pop();
                closed = true;
            }
            if (screens.isEmpty()) {
                break;
            }
            // The current screen is printed again only after a tap or a close. With no taps left,
            // the run ends.
            if (tapped || closed) {
                print((closed ? "back on " : "still on ") + screens.peek().getClass().getSimpleName(), screens.peek());
            }
            if (taps.isEmpty()) {
                break;
            }
            tap(taps.poll());
            tapped = true;
        }
        server.stop();
    }

    /** Mobile data on or off; the device's Wi-Fi stays disconnected. */
    static void setOnline(boolean online) {
        // Offline sets no active network, and the mobile entry is marked disconnected rather than
        // removed.
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, online);
        shadowOf(connectivity()).setActiveNetworkInfo(online ? mobile : null);
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
    }

    /** A Wi-Fi-only tablet: no mobile network, and Wi-Fi on or off. */
    static void setWifiOnly(boolean connected) {
        // The active network is left as it was. HelpersTest calls this after setOnline(false), so
        // it stays null there.
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, connected));
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** Lets the main looper and the app's background work run until it starts an activity, or 3 s pass. */
    static Intent awaitStart() throws InterruptedException {
        // Each of the 30 rounds runs 100 ms of main-looper time, then sleeps 100 ms of real time
        // so background threads such as the catalogue fetch can progress. After about 3 s in all,
        // null is returned.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private void open(Intent intent) {
        // An intent without a component, such as a chooser or a store link, is only printed. For a
        // chooser, the wrapped intent's action and extras are shown too.
        if (intent.getComponent() == null) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("\n== leaves the app: " + intent.getAction() + " " + intent.getDataString()
                    + (inner == null ? "" : " " + inner.getAction() + " " + inner.getExtras()));
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and visible with the given
            // intent, so its first screen can be printed at once.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            screens.push(activity);
            print(type.getSimpleName(), activity);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void tap(String tap) {
        System.out.println("\n-- tap: " + tap);
        Activity activity = screens.peek();
        if (tap.equals("back")) {
            activity.onBackPressed();
        } else if (tap.equals("up")) {
            shadowOf(activity).clickMenuItem(android.R.id.home);
        } else if (tap.equals("online") || tap.equals("offline")) {
            setOnline(tap.equals("online"));
        } else if (tap.matches("\\d+")) {
            RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
            list.findViewHolderForAdapterPosition(Integer.parseInt(tap)).itemView.performClick();
        } else {
            // Any other word is taken as a view id name in the app's package, and that view is
            // clicked.
            activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()))
                    .performClick();
        }
        printPopups();
    }

    private void print(String title, Activity activity) {
        System.out.println("\n== " + title);
        printTexts(activity.getWindow().getDecorView(), true);
        printPopups();
        // An activity that finishes itself while opening, or after a tap, is marked here so the
        // reader knows a close follows.
        if (activity.isFinishing()) {
            System.out.println("  (closes)");
        }
    }

    private void printPopups() {
        // The shown-dialogs list is cumulative, so starting from the saved count prints only the
        // dialogs that are new since the last call.
        for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
            System.out.println("  [dialog]");
            printTexts(ShadowDialog.getShownDialogs().get(dialogs).getWindow().getDecorView(), false);
        }
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Prints the texts in a view tree; a dismissed dialog's are printed with shownOnly false. */
    private static void printTexts(View view, boolean shownOnly) {
        // A hidden branch is skipped along with all its children. A WebView prints its last loaded
        // address instead of being descended into, and an empty TextView prints nothing.
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println("  page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), shownOnly);
            }
        }
    }

    /**
     * Searches depth-first, parents before children, so the first match in layout order is
     * returned; null when the tree holds none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
