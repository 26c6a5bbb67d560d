package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e2.f_2;
import e2.u_2;

/**
 * Stand-in for the ads SDK's app-open ad. There is no ad server, so a loaded ad is blank: showing
 * it reports shown at once and dismissed on the main thread, having nothing to show.
 */
public abstract class AppOpenAd {
    public u_2 fullScreenContentCallback;

    public static void load(Context context, String adUnitId, f_2 request, w31 callback) {
        tb.a(context, adUnitId, request, callback);
    }

    public void setFullScreenContentCallback(u_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        u_2 callback = fullScreenContentCallback;
        callback.d();
        new Handler(Looper.getMainLooper()).post(callback::b);
    }
}
