/*
 * Drives the home screen reached as a user reaches it, from the launcher's welcome screen through
 * its button, and checks where each menu button leads, the rate button's fallback when no store
 * app exists, and the back-press count that a delayed task clears.
 */
package com.telrevex.acremote.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class HomeTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static HomeActivity home() throws Exception {
        Activity welcome = Screens.launch().get();
        welcome.findViewById(R.id.welcome_button).performClick();
        return (HomeActivity) Screens.next(welcome);
    }

    /**
     * Returns the intent the click asked to start, or null when it started none.
     */
    private static Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void menuOpensTheListSharesTheAppAndOpensPrivacyAndStore() throws Exception {
        HomeActivity home = home();
        assertTrue(((LinearLayout) home.findViewById(R.id.bannerAdView)).getChildAt(0) instanceof AdView);
        // The store link and share text are checked against the package name the config fetch
        // stored.
        String packageName = prefs.getString("package", null);

        assertEquals(RemoteModelListActivity.class.getName(),
                click(home, R.id.remote).getComponent().getClassName());

        Intent chooser = click(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE + packageName + "\n\n", share.getStringExtra(Intent.EXTRA_TEXT));

        Intent privacy = click(home, R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(prefs.getString("privacy", null), privacy.getDataString());

        assertEquals(STORE + packageName, click(home, R.id.rate_to_us).getDataString());
    }

    @Test
    public void rateWithNoStoreAppShowsAToast() throws Exception {
        HomeActivity home = home();
        // With this on, starting an intent that no installed activity matches throws
        // ActivityNotFoundException, as on a phone without a store app; the screen catches it and
        // shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.rate_to_us).performClick();
        assertEquals("App can not find in Play Store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneBackPressStopsCountingAfterTwoSeconds() throws Exception {
        HomeActivity home = home();
        home.onBackPressed();
        assertEquals(1, home.backPressCount);
        assertEquals("Tap back again to exit app", ShadowToast.getTextOfLatestToast());
        // The posted reset runs 2000 ms after the press, so at 1999 ms the count is still 1 and
        // the next millisecond clears it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(1, home.backPressCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(0, home.backPressCount);
    }
}
