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
import com.google.android.gms.internal.ads.eg;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.us;
import com.google.android.gms.internal.ads.xl;
import com.google.android.ump.FormError;
import com.telrevex.acremote.panasonic.R;
import com.telrevex.acremote.panasonic.WelcomeActivity;

import l2.h2_2;
import l2.i2_2;
import l2.j2_2;
import l2.r_2;
import l2.v2_2;

/**
 * Runs after the consent form callback. It starts the mobile ads SDK once and then shows a banner
 * if stored preferences enable ads.
 */
public final class WelcomeAdsInitializer {
    public final WelcomeActivity activity;

    public WelcomeAdsInitializer(WelcomeActivity activity) {
        this.activity = activity;
    }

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
                j2_2 instance = j2_2.b();

                // Setup is skipped if either flag c or d is already set. Flag c is set while
                // holding lock a, so only one caller continues into the init section.
                initialize: {
                    synchronized (instance.a) {
                        if (instance.c)
                            break initialize;
                        if (instance.d) {
                            break initialize;
                        }
                        instance.c = true;
                    }

                    synchronized (instance.e) {
                        try {
                            instance.a(activity);
                            instance.f.l2(new i2_2(instance));
                            instance.f.y0(new xl());
                            RequestConfiguration requestConfiguration = instance.g;

                            // The configuration is only pushed when at least one of fields a or b
                            // differs from -1.
                            if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                                try {
                                    instance.f.r0(new v2_2(requestConfiguration));
                                } catch (RemoteException e4) {
                                    us.e("Unable to set request configuration parcel.", e4);
                                }
                            }
                        } catch (RemoteException e5) {
                            // A RemoteException is logged and setup continues, so the banner code
                            // below still runs.
                            us.h("MobileAdsSettingManager initialization failed", e5);
                        }
                        ff.a(activity);

                        if (((Boolean) eg.a.j()).booleanValue() && ((Boolean) r_2.d.c.a(ff.w9)).booleanValue()) {
                            us.b("Initializing on bg thread");
                            ps.a.execute(new h2_2(instance, activity, 0));
                        } else if (((Boolean) eg.b.j()).booleanValue() && ((Boolean) r_2.d.c.a(ff.w9)).booleanValue()) {
                            ps.b.execute(new h2_2(instance, activity, 1));
                        } else {
                            us.b("Initializing on calling thread");
                            instance.d(activity);
                        }
                    }
                }

                // get ad info stored in shared preference
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
                // The missing-key default is "unknown", which does not contain "true", so the
                // banner stays hidden until the preference is written.
                String isAdEnabled = sp.getString("ads_status", "unknown");
                String banner_id = sp.getString("banner_id", "unknown");

                LinearLayout bannerAdView = activity.findViewById(R.id.bannerAdView);

                // The check uses contains and not equals, so any value holding "true" turns the
                // banner on.
                if (isAdEnabled.contains("true")) {
                    BaseAdView mAdView = new AdView(activity);
                    mAdView.setAdUnitId(banner_id);
                    bannerAdView.addView(mAdView);

                    // Create an ad request.
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                    AdRequest adRequest =
                            new AdRequest(adRequestBuilder);

                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;

                    // The adaptive width is in dp. For example, 1080 px at density 2.75 gives 392.
                    int adWidth = (int) (widthPixels / density);


                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

                    mAdView.setAdSize(adSize);
                    mAdView.loadAd(adRequest);

                } else {
                    // The container is collapsed so no empty banner space is left in the layout.
                    bannerAdView.setVisibility(View.GONE);
                }

            }
        }
    }
}
