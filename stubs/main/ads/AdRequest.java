package ads;

import compat.AdRequestBuilder;

/**
 * Stand-in for the ads SDK's ad request under the name the screens use.
 */
public final class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(AdRequestBuilder builder) {
        super(builder);
    }
}
