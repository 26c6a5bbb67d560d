/*
 * Receives interstitial ad load results for a DataHolderActivity and keeps the loaded ad in its
 * interstitialAd field. It counts consecutive failures in the activity's adRetries field. A
 * failure starts another load until the count reaches 3, and a success or the final failure resets
 * the count to 0.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telrevex.acremote.panasonic.DataHolderActivity;

public final class InterstitialLoadCallback extends AdLoadCallback<InterstitialAd> {

    public final DataHolderActivity activity;

    public InterstitialLoadCallback(DataHolderActivity dataHolderActivity) {
        this.activity = dataHolderActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        DataHolderActivity dataHolderActivity = this.activity;
        // The field is cleared first, so a failed load leaves no previous ad available.
        dataHolderActivity.interstitialAd = null;
        Log.d("Interstitial Ad - ", "onAdFailedToLoad = " + dataHolderActivity.adRetries + error);
        // With the count starting at 0, failures at 0, 1 and 2 each start a load, giving four
        // attempts in all. The fourth failure, seen with 3, resets the count.
        int retries = dataHolderActivity.adRetries;
        // Retry loading up to three times, then reset the counter
        if (retries < 3) {
            dataHolderActivity.adRetries = retries + 1;
            dataHolderActivity.loadInterstitial();
        } else {
            // Resetting allows a later, separately started load to get its three retries again.
            dataHolderActivity.adRetries = 0;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        DataHolderActivity dataHolderActivity = this.activity;
        dataHolderActivity.interstitialAd = ad;
        Log.d("Interstitial Ad - ", "onAdLoaded Loaded");
        // A success clears the failure count, so the next failure chain starts from zero.
        dataHolderActivity.adRetries = 0;
    }
}
