/*
 * Keeps the static AppOpenActivity.adShowing flag in step with the full-screen state of an
 * app-open ad. It asks the activity to load a new ad after the ad is dismissed or fails to show.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.telrevex.acremote.panasonic.AppOpenActivity;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenActivity activity;

    public AppOpenShowCallback(AppOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenActivity appOpenActivity = this.activity;
        // The ad has been used, so the reference is dropped before the next load is requested.
        appOpenActivity.appOpenAd = null;
        AppOpenActivity.adShowing = false;
        appOpenActivity.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        AppOpenActivity.adShowing = false;
        // Unlike dismissal, this path leaves appOpenAd as it was before calling loadAd.
        this.activity.loadAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenActivity.adShowing = true;
    }
}
