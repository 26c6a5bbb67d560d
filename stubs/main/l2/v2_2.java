package l2;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * Stand-in for the ads SDK's request configuration parcel.
 */
public final class v2_2 {
    public v2_2(RequestConfiguration configuration) {
    }
}
