package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the consent SDK's task queue: requests run on its executor, off the main thread.
 */
public final class ConsentTaskQueue {
    public final ConsentInformation consentInformation;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public ConsentTaskQueue(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }
}
