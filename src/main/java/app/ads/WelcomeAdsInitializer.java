/*
 * Starts ads once the consent step on the welcome screen is done. initAds logs any form error,
 * then continues only if consent allows ad requests and this is the first such call, tracked by
 * the activity's consentChecked. It starts the Mobile Ads SDK under the instance's locks and then
 * builds a banner from values in default shared preferences. The instance's initializing and
 * initialized flags stop a second SDK start, but the banner section still runs when that start is
 * skipped.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.FlagRegistry;
import com.google.android.gms.ads.internal.client.InitializationListener;
import com.google.android.gms.ads.internal.client.InitializeTask;
import com.google.android.gms.ads.internal.client.MobileAdsInstance;
import com.google.android.gms.ads.internal.client.RequestConfigurationParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.StartSwitch;
import com.google.android.ump.FormError;
import com.telrevex.acremote.panasonic.R;
import com.telrevex.acremote.panasonic.WelcomeActivity;

public final class WelcomeAdsInitializer {
    public final WelcomeActivity activity;

    public WelcomeAdsInitializer(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * formError may be null. A non-null error is only logged and does not stop ad setup.
     */
    public final void initAds(FormError formError) {

        // Log the error, if any.
        if (formError != null) {
            Log.e("WelcomeActivity", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        // Ads are set up only when consentInfo.canRequestAds() returns true. The getAndSet makes
        // repeated callbacks skip setup after the first one.
        if (activity.consentInfo.canRequestAds()) {
            // Only do once.
            if (!activity.consentChecked.getAndSet(true)) {

                // Initialize the Google Mobile Ads SDK.
                MobileAdsInstance instance = MobileAdsInstance.getInstance();

                // Setup is skipped if either flag initializing or initialized is already set.
                // initializing is set while holding the lock, so only one caller continues into
                // the init section.
                initialize: {
                    // The lock guards the check-and-set of initializing, so two callers cannot
                    // both get past it.
                    synchronized (instance.lock) {
                        if (instance.initializing)
                            break initialize;
                        if (instance.initialized) {
                            // break initialize leaves only the SDK block. Execution then continues
                            // to the banner code below.
                            break initialize;
                        }
                        instance.initializing = true;
                    }

                    // All setting-manager work and the start choice below run while this second
                    // lock is held.
                    synchronized (instance.settingManagerLock) {
                        try {
                            // A RemoteException from creating or configuring the setting manager
                            // is caught below and only logged, so Flags.initialize and the SDK
                            // start still run.
                            instance.createSettingManager(activity);
                            instance.settingManager.setInitializationListener(new InitializationListener(instance));
                            instance.settingManager.setAdapterCreator(new AdapterCreator());
                            RequestConfiguration requestConfiguration = instance.requestConfiguration;

                            // The configuration is only pushed when at least one of its two tags
                            // differs from -1.
                            if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                                try {
                                    instance.settingManager.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                                } catch (RemoteException e) {
                                    // A failed configuration push is logged at error level and
                                    // setup goes on.
                                    AdsLog.error("Unable to set request configuration parcel.", e);
                                }
                            }
                        } catch (RemoteException e) {
                            AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                        }
                        // Runs before the thread choice below, which reads the BACKGROUND_START
                        // flag from the registry.
                        Flags.initialize(activity);

                        // There are three paths. The BACKGROUND executor is used when its switch
                        // and the flag are both on; otherwise the ALTERNATE executor when its
                        // switch and the flag are both on; otherwise a synchronous start on the
                        // current thread.
                        if (StartSwitch.BACKGROUND.get() && FlagRegistry.INSTANCE.store.get(Flags.BACKGROUND_START)) {
                            AdsLog.info("Initializing on bg thread");
                            AdsExecutors.BACKGROUND.execute(new InitializeTask(instance, activity, 0));
                        } else if (StartSwitch.ALTERNATE.get() && FlagRegistry.INSTANCE.store.get(Flags.BACKGROUND_START)) {
                            AdsExecutors.ALTERNATE.execute(new InitializeTask(instance, activity, 1));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            // On this path the SDK start finishes before the banner below is
                            // created. On the executor paths it may still be running when loadAd
                            // is called.
                            instance.initialize(activity);
                        }
                    }
                }

                // get ad info stored in shared preference
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
                // Both values default to "unknown" when nothing was stored.
                String isAdEnabled = sp.getString("ads_status", "unknown");
                String banner_id = sp.getString("banner_id", "unknown");

                LinearLayout bannerAdView = activity.findViewById(R.id.bannerAdView);

                // This is a substring test: any stored status containing "true" enables the
                // banner, while the default "unknown" hides it.
                if (isAdEnabled.contains("true")) {
                    BaseAdView mAdView = new AdView(activity);
                    // The id is used exactly as stored, including the "unknown" default if only
                    // the status was saved.
                    mAdView.setAdUnitId(banner_id);
                    bannerAdView.addView(mAdView);

                    // Create an ad request.
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                    // Built from an unmodified builder, so the request carries no extra targeting.
                    AdRequest adRequest =
                            new AdRequest(adRequestBuilder);

                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;

                    // Converts the width in pixels to density-independent units, and the int cast
                    // truncates. For example, widthPixels 1080 and density 2.75 give 392.72, so
                    // adWidth is 392.
                    int adWidth = (int) (widthPixels / density);


                    // The SDK picks an anchored adaptive banner height for this width and the
                    // current orientation.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

                    mAdView.setAdSize(adSize);
                    // The size is set before loadAd, which the AdView needs before it can load.
                    mAdView.loadAd(adRequest);

                } else {
                    // GONE removes the container from layout, so it takes no space when ads are
                    // off.
                    bannerAdView.setVisibility(View.GONE);
                }

            }
        }
    }
}
