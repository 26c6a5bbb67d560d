package com.google.android.ump;

import com.google.android.gms.internal.consent_sdk.ConsentTaskQueue;

/**
 * Stand-in for the consent SDK's consent state. canRequestAds() tells whether ads may be requested;
 * a request on the task queue sets it.
 */
public final class ConsentInformation {
    public final Object lock = new Object();
    public boolean requestInProgress;
    public boolean canRequestAds;
    public final ConsentTaskQueue taskQueue = new ConsentTaskQueue(this);

    public boolean canRequestAds() {
        synchronized (lock) {
            return canRequestAds;
        }
    }
}
