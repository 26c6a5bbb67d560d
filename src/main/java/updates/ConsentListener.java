package updates;

import com.telrevex.acremote.panasonic.WelcomeActivity;

import app.ads.WelcomeAdsInitializer;

/**
 * Success callback of the consent information request on the welcome screen. No consent form has
 * to be shown, so the ads are set up with no form error.
 */
public final class ConsentListener implements Runnable {
    public final WelcomeActivity activity;

    public ConsentListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // null is the form error argument. Calling run() again must not set the ads up twice;
        // WelcomeTest checks this.
        new WelcomeAdsInitializer(activity).initAds(null);
    }
}
