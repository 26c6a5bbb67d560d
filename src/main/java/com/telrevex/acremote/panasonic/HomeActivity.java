/*
 * Main menu screen. When the stored ads status contains "true" it adds an adaptive banner;
 * otherwise it hides the banner slot. Four image buttons share HomeClickListener, which is told
 * each button by an index. The stored privacy URL and package name are kept in public fields. Back
 * must be pressed twice to leave, and leaving closes every activity in the task and then ends the
 * process.
 */
package com.telrevex.acremote.panasonic;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.HomeClickListener;

public class HomeActivity extends AppCompatActivity {

    public String privacyUrl, packageName;
    /**
     * Back presses counted since this activity was created; only the values 1 and 2 trigger
     * anything.
     */
    public int backPressCount = 0;
    public static final int defaultCode = 0;
    public boolean exitConfirmed = false;

    @Override
    public final void onBackPressed() {
        // Already confirmed: exit at once, without counting again.
        if (exitConfirmed) {
            finishAffinity();
            System.exit(defaultCode);
        } else {
            backPressCount++;
            // First press: warn with a toast, then post DelayedRunnable (code 9, this activity) on
            // a Handler for the current thread's looper, to run 2000 ms later.
            if (backPressCount == 1) {
                Toast.makeText(HomeActivity.this, "Tap back again to exit app", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new DelayedRunnable(9, this), 2000L);
            } else if (backPressCount == 2) {
                // Second press: set the flag, finish all activities in the task, then end the
                // process with exit code 0.
                exitConfirmed = true;
                finishAffinity();
                System.exit(defaultCode);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String adsStatus = prefs.getString("ads_status", "unknown");
        String bannerId = prefs.getString("banner_id", "unknown");
        privacyUrl = prefs.getString("privacy", "unknown");
        packageName = prefs.getString("package", "unknown");

        LinearLayout bannerAdView = findViewById(R.id.bannerAdView);
        // Same substring test as the application class, so the banner follows the status that was
        // stored when this screen was created.
        if (adsStatus.contains("true")) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(bannerId);
            bannerAdView.addView(adView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Banner width in dp is the screen width in pixels divided by density, truncated; for
            // example 1080 px at density 2.75 gives 392.7, so 392.
            int adWidth = (int) (widthPixels / density);
            // An anchored adaptive size picks a banner height that suits this width in the current
            // orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } else {
            // GONE, rather than INVISIBLE, so the empty container takes up no layout space.
            bannerAdView.setVisibility(View.GONE);
        }

        ImageView remote = findViewById(R.id.remote);
        ImageView share = findViewById(R.id.share);
        ImageView privacy = findViewById(R.id.privacy);
        ImageView rateToUs = findViewById(R.id.rate_to_us);

        // the number tells the shared listener which button was tapped
        remote.setOnClickListener(new HomeClickListener(this, 0));
        share.setOnClickListener(new HomeClickListener(this, 1));
        privacy.setOnClickListener(new HomeClickListener(this, 2));
        rateToUs.setOnClickListener(new HomeClickListener(this, 3));

    }
}
