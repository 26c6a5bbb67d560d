package ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner size under the name the screens use.
 */
public final class AdSize extends com.google.android.gms.ads.AdSize {
    public AdSize(int width) {
        super(width);
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
