package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.w31;

import e2.f_2;
import o2.a_2;

/**
 * Stand-in for the ads SDK's interstitial ad. There is no ad server: a load hands a blank ad to the
 * callback on the main thread, as the SDK calls back.
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, f_2 request, w31 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.J(new a_2()));
    }
}
