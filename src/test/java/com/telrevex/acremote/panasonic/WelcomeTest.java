/*
 * Checks the welcome screen reached through the launcher: the ads SDK is initialised once the
 * consent request calls back, one banner is added, and the button opens home; and that an ads
 * status of "false" leaves the banner container hidden and empty on each screen.
 */
package com.telrevex.acremote.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.client.MobileAdsInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import updates.ConsentListener;

@RunWith(AppRunner.class)
public class WelcomeTest {
    @Test
    public void welcomeStartsTheAdsOnceShowsTheBannerAndOpensHome() throws Exception {
        MobileAdsInstance sdk = MobileAdsInstance.getInstance();
        // Clearing both flags lets the assertion below show that this launch, not an earlier one,
        // initialised the SDK.
        sdk.initializing = false;
        sdk.initialized = false;
        WelcomeActivity welcome = (WelcomeActivity) Screens.launch().get();
        assertTrue(sdk.initialized);
        LinearLayout banner = welcome.findViewById(R.id.bannerAdView);
        assertEquals(1, banner.getChildCount());
        assertEquals("banner-unit-1", ((BaseAdView) banner.getChildAt(0)).adUnitId);

        // a second consent callback sets nothing up again
        sdk.initialized = false;
        new ConsentListener(welcome).run();
        assertFalse(sdk.initialized);
        assertEquals(1, banner.getChildCount());

        welcome.findViewById(R.id.welcome_button).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsOffHidesTheBannerOnEveryScreen() throws Exception {
        // The start-up fetch has finished before the values below are written, so it cannot write
        // over them.
        Screens.fetched();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ads_status", "false")
                .putString("jsonData", "{\"modeldata\": []}")
                .commit();
        assertBannerGone(Screens.launch().get().findViewById(R.id.bannerAdView));
        for (Class<?> screen : new Class<?>[] {
                HomeActivity.class, RemoteModelListActivity.class, RemoteActivity.class}) {
            assertBannerGone(Screens.start(new Intent(app, screen)).findViewById(R.id.bannerAdView));
        }
    }

    private static void assertBannerGone(View banner) {
        assertEquals(View.GONE, banner.getVisibility());
        // Hidden alone is not enough: no ad view may have been added either.
        assertEquals(0, ((LinearLayout) banner).getChildCount());
    }
}
