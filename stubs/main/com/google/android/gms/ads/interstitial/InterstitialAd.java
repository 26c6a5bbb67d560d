package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's interstitial ad. There is no ad server: a load hands a blank ad to the
 * callback on the main thread, as the SDK calls back.
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        // Null arguments pass here; the SDK checks them for null.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd() { }));
    }
}
