package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Stand-in for the consent SDK's consent information request. There is no consent server, so
 * consent is not required: ads may be requested, and the success listener runs on the main thread.
 */
public final class ConsentRunnable implements Runnable {
    public final ConsentTaskQueue queue;
    public final Runnable onSuccess;

    public ConsentRunnable(ConsentTaskQueue queue, Activity activity, ConsentRequestParameters params,
            Runnable onSuccess, ConsentFormHolder onFailure, int kind) {
        this.queue = queue;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        ConsentInformation consentInformation = queue.consentInformation;
        synchronized (consentInformation.lock) {
            consentInformation.canRequestAds = true;
            new Handler(Looper.getMainLooper()).post(onSuccess);
            consentInformation.requestInProgress = false;
        }
    }
}
