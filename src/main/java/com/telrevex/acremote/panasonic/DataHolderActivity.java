/*
 * Application class that sets up ads when the process starts: on first run it seeds default ad
 * settings from resources into shared preferences. It then starts a background config fetch and,
 * when ads are on, loads an interstitial. Finally it creates the AppOpenActivity, which stays
 * alive through its own lifecycle registrations.
 */
package com.telrevex.acremote.panasonic;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialLoadCallback;
import app.ads.ConfigFetchTask;

public class DataHolderActivity extends Application {
    /**
     * interstitialId is set only when ads are on; loadInterstitial reads it, so it must be set
     * before that call.
     */
    public String adsStatus, interstitialId;
    public InterstitialAd interstitialAd;
    public int adRetries = 0;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate() {
        super.onCreate();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        adsStatus = prefs.getString("ads_status", "unknown");
        // "unknown" is the default for an absent key, so this seeding runs only while no status
        // has been stored.
        if (adsStatus.equals("unknown")) {
            prefsEditor.putString("package", "androidx.multidex");
            prefsEditor.putString("privacy", getResources().getString(R.string.privacy));
            prefsEditor.putString("ads_status", getResources().getString(R.string.ads_status));
            prefsEditor.putString("banner_id", getResources().getString(R.string.banner_id));
            prefsEditor.putString("intrestitial_id", getResources().getString(R.string.intrestitial_id));
            prefsEditor.putString("appopen_id", getResources().getString(R.string.appopen_id));
            // commit writes synchronously, so the re-read just below already sees the seeded
            // status.
            prefsEditor.commit();
        }

        // The fetch stores what it gets in the background, so the start does not wait on the
        // network; this start goes on with the stored status, and the fetched one applies next.
        adsStatus = prefs.getString("ads_status", "unknown");
        //noinspection deprecation
        new ConfigFetchTask(this).execute("");
        // A substring test, so any stored value containing "true" turns interstitials on.
        if (adsStatus.contains("true")) {
            interstitialId = prefs.getString("intrestitial_id", "unknown");
            loadInterstitial();
        }

        // The instance is not kept in a field; it stays reachable through the lifecycle
        // registrations its constructor makes.
        new AppOpenActivity(DataHolderActivity.this);

    }


    /**
     * Each call starts a fresh load for interstitialId; the result goes to
     * InterstitialLoadCallback, which is built with this application.
     */
    public final void loadInterstitial() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        InterstitialAd.load(
                this,interstitialId, adRequest,
                new InterstitialLoadCallback(this));
    }


}
