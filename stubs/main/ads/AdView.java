package ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner view under the name the screens use.
 */
public final class AdView extends com.google.android.gms.ads.AdView {
    public AdView(Context context) {
        super(context);
    }
}
