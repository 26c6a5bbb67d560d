package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's switches for starting on a background thread. Both answer false, so
 * the SDK starts on the calling thread.
 */
public final class eg {
    public static final eg a = new eg();
    public static final eg b = new eg();

    public Object j() {
        return Boolean.FALSE;
    }
}
