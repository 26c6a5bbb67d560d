package app.ads;

import com.google.android.gms.internal.ads.tb;
import com.google.android.gms.internal.ads.w31;
import com.telrevex.acremote.panasonic.AppOpenActivity;

import e.n0_2;

import e2.k_2;

/**
 * Load callback for the app-open ad. Mode 0 is the first attempt and may start one retry on
 * failure. Any other mode clears the showing flag and gives up.
 */
public final class AppOpenLoadCallback extends w31 {

    public final int mode;
    public final AppOpenActivity activity;

    public AppOpenLoadCallback(AppOpenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void I(k_2 error) {
        // Both branches clear adShowing first, so a failed load never leaves the flag set.
        switch (this.mode) {
            case 0:
                AppOpenActivity.adShowing = false;
                AppOpenActivity appOpenActivity = this.activity;
                // First load failed: try once more with a callback that does not retry again
                if (appOpenActivity.appOpenAd == null) {
                    // The retry gets mode 1, so a second failure lands in the default branch and
                    // the chain stops after two attempts.
                    appOpenActivity.adCallback = new AppOpenLoadCallback(appOpenActivity, 1);
                    tb.a(appOpenActivity.dataHolder, appOpenActivity.appOpenId, new e2.f_2(new n0_2(12)), appOpenActivity.adCallback);
                    return;
                }
                return;
            default:
                // A retry failure only clears the flag; no further load is requested.
                AppOpenActivity.adShowing = false;
                return;
        }
    }

    @Override
    public final void J(Object obj) {
        AppOpenActivity appOpenActivity = this.activity;
        int mode = this.mode;
        // Every branch stores the loaded ad the same way, whatever the mode.
        switch (mode) {
            case 0:
                tb ad = (tb) obj;
                switch (mode) {
                    case 0:
                        appOpenActivity.appOpenAd = ad;
                        return;
                    default:
                        appOpenActivity.appOpenAd = ad;
                        return;
                }
            default:
                tb loadedAd = (tb) obj;
                switch (mode) {
                    case 0:
                        appOpenActivity.appOpenAd = loadedAd;
                        return;
                    default:
                        appOpenActivity.appOpenAd = loadedAd;
                        return;
                }
        }
    }
}
