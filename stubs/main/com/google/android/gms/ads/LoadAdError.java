package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load error. The stand-in loads never fail, so only a caller that
 * reports a failure itself makes one.
 */
public final class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Just the message; the SDK's toString gives a fuller description.
        return message;
    }
}
