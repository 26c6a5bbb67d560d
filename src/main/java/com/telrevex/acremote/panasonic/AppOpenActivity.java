/*
 * Shows an app-open ad each time the whole app process comes back to the foreground, and tracks
 * which activity is on screen so the ad has a window to appear over. The constructor registers
 * this object for per-activity callbacks on the application and as an observer of the process
 * lifecycle, and fixes the ad unit id from stored preferences. Process ON_START either shows a
 * held ad over currentActivity or falls through to loadAd. The load callback is built with this
 * object, and adShowing is a static flag that onStart consults before showing.
 */
package com.telrevex.acremote.panasonic;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenLoadCallback;
import app.ads.AppOpenShowCallback;

public class AppOpenActivity implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Fixed at construction: the stored "appopen_id" when "ads_status" is exactly "true",
     * otherwise the literal App_Open_ID.
     */
    public final String appOpenId;
    public final DataHolderActivity dataHolder;

    public AppOpenLoadCallback adCallback;
    public Activity currentActivity;
    /**
     * Static, so one flag covers every instance; while true, onStart skips showing and goes to
     * loadAd.
     */
    public static boolean adShowing;
    /**
     * Null means no ad is held; loadAd returns at once while this is non-null.
     */
    public AppOpenAd appOpenAd = null;

    public AppOpenActivity(DataHolderActivity dataHolderActivity) {
        this.dataHolder = dataHolderActivity;
        this.dataHolder.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(dataHolder);
        // An exact match, unlike the contains("true") test used by the other files here.
        if (prefs.getString("ads_status", "unknown").equals("true")) {
            appOpenId = prefs.getString("appopen_id", "unknown");
        } else {
            appOpenId = "App_Open_ID";
        }

    }

    /**
     * Comes from the process lifecycle, so it fires when the app returns from the background, not
     * on every switch between its own activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!adShowing) {
            if (appOpenAd != null) {
                AppOpenShowCallback fullScreenContentCallback = new AppOpenShowCallback(this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // The ad needs an activity window, taken from the last created or resumed
                // activity; the return skips loadAd so no new request starts while this one shows.
                appOpenAd.show(currentActivity);
                return;
            }
        }
        // Reached when an ad is already up or none is held; loadAd itself returns if an ad is
        // still held.
        loadAd();
    }

    public final void loadAd() {
        if (appOpenAd != null) {
            return;
        }
        // The callback is kept in a field and receives this object, so the load result can reach
        // it.
        adCallback = new AppOpenLoadCallback(this, 0);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        AppOpenAd.load(dataHolder, appOpenId, request, adCallback);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A newly created activity becomes the show target even before it resumes.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Each resume overwrites the target, so the most recently resumed activity is the one an
        // ad shows over.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the current activity goes; an earlier screen destroyed
        // after the next one resumed leaves that one to show over.
        if (activity == this.currentActivity) {
            this.currentActivity = null;
        }
    }
}
