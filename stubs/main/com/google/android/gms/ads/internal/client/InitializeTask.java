package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Stand-in for the ads SDK's task that starts the SDK on a background thread.
 */
public final class InitializeTask implements Runnable {
    public final MobileAdsInstance instance;
    public final Context context;

    public InitializeTask(MobileAdsInstance instance, Context context, int kind) {
        this.instance = instance;
        this.context = context;
    }

    @Override
    public void run() {
        instance.initialize(context);
    }
}
