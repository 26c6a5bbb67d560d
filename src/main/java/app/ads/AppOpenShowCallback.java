package app.ads;

import com.telrevex.acremote.panasonic.AppOpenActivity;

import e2.u_2;

/**
 * Full-screen callbacks for the app-open ad. They keep the shared adShowing flag in step with what
 * is on screen.
 */
public final class AppOpenShowCallback extends u_2 {
    public final AppOpenActivity activity;

    public AppOpenShowCallback(AppOpenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void b() {
        AppOpenActivity appOpenActivity = this.activity;
        // The ad is cleared before loadAd runs, so the finished ad is not kept and a fresh one
        // replaces it.
        appOpenActivity.appOpenAd = null;
        AppOpenActivity.adShowing = false;
        appOpenActivity.loadAd();
    }

    @Override
    public final void c() {
        // A failed show keeps appOpenAd and only requests another load.
        AppOpenActivity.adShowing = false;
        this.activity.loadAd();
    }

    @Override
    public final void d() {
        AppOpenActivity.adShowing = true;
    }
}
