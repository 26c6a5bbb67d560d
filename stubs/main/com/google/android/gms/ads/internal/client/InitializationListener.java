package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads SDK's start listener, handed to the settings manager.
 */
public final class InitializationListener {
    public InitializationListener(MobileAdsInstance instance) {
    }
}
