package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's switches for starting on a background thread. Both answer false, so
 * the SDK starts on the calling thread.
 */
public final class StartSwitch {
    public static final StartSwitch BACKGROUND = new StartSwitch();
    public static final StartSwitch ALTERNATE = new StartSwitch();

    public Boolean get() {
        return Boolean.FALSE;
    }
}
