package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.w31;
import com.telrevex.acremote.panasonic.DataHolderActivity;

import e2.k_2;

/**
 * Interstitial load callback. adRetries counts failures since the last success.
 */
public final class InterstitialLoadCallback extends w31 {

    public final DataHolderActivity activity;

    public InterstitialLoadCallback(DataHolderActivity dataHolderActivity) {
        this.activity = dataHolderActivity;
    }

    @Override
    public final void I(k_2 error) {
        DataHolderActivity dataHolderActivity = this.activity;
        // The ad is dropped first, so a failure never leaves a stale interstitial in place.
        dataHolderActivity.interstitialAd = null;
        Log.d("Interstitial Ad - ", "onAdFailedToLoad = " + dataHolderActivity.adRetries + error);
        int retries = dataHolderActivity.adRetries;
        // Retry loading up to three times, then reset the counter
        if (retries < 3) {
            dataHolderActivity.adRetries = retries + 1;
            dataHolderActivity.loadInterstitial();
        } else {
            dataHolderActivity.adRetries = 0;
        }
    }

    @Override
    public final void J(Object obj) {
        o2.a_2 ad = (o2.a_2) obj;
        DataHolderActivity dataHolderActivity = this.activity;
        dataHolderActivity.interstitialAd = ad;
        Log.d("Interstitial Ad - ", "onAdLoaded Loaded");
        // A success resets the counter, so later failures get the full set of retries again.
        dataHolderActivity.adRetries = 0;
    }
}
