package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e2.f_2;

/**
 * Stand-in for the ads SDK's app-open ad implementation. A load hands a blank ad to the callback
 * on the main thread, as the SDK calls back.
 */
public final class tb extends AppOpenAd {
    public static void a(Context context, String adUnitId, f_2 request, w31 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.J(new tb()));
    }
}
