/*
 * Receives the result of an app-open ad load and stores a loaded ad in the activity's appOpenAd
 * field. The mode given at construction decides what a failed load does. Mode 0 is a first
 * attempt: if the activity still holds no ad, it starts one more load whose callback has mode 1.
 * Any other mode only clears the shared adShowing flag on failure, so each chain of loads has at
 * most one retry. On success, every mode stores the ad in the same way.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telrevex.acremote.panasonic.AppOpenActivity;

public final class AppOpenLoadCallback extends AdLoadCallback<AppOpenAd> {

    /**
     * 0 allows one follow-up load after a failure; any other value ends the chain.
     */
    public final int mode;
    public final AppOpenActivity activity;

    public AppOpenLoadCallback(AppOpenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.mode) {
            case 0:
                // The static flag is cleared first, so a failed load never leaves the app marked
                // as showing an ad.
                AppOpenActivity.adShowing = false;
                AppOpenActivity appOpenActivity = this.activity;
                // First load failed: try once more with a callback that does not retry again
                if (appOpenActivity.appOpenAd == null) {
                    // The retry callback is also stored on the activity, so adCallback points at
                    // the mode-1 callback while that load is pending.
                    appOpenActivity.adCallback = new AppOpenLoadCallback(appOpenActivity, 1);
                    AppOpenAd.load(appOpenActivity.dataHolder, appOpenActivity.appOpenId, new AdRequest(new AdRequest.Builder()), appOpenActivity.adCallback);
                    return;
                }
                return;
            default:
                AppOpenActivity.adShowing = false;
                return;
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenActivity appOpenActivity = this.activity;
        int mode = this.mode;
        // All four inner branches make the same assignment, so a successful load ends the same way
        // whatever the mode.
        switch (mode) {
            case 0:
                switch (mode) {
                    case 0:
                        appOpenActivity.appOpenAd = ad;
                        return;
                    default:
                        appOpenActivity.appOpenAd = ad;
                        return;
                }
            default:
                switch (mode) {
                    case 0:
                        appOpenActivity.appOpenAd = ad;
                        return;
                    default:
                        appOpenActivity.appOpenAd = ad;
                        return;
                }
        }
    }
}
