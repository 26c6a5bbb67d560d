package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flags. There is no flag store to load.
 */
public final class Flags {
    public static final Object BACKGROUND_START = new Object();

    public static void initialize(Context context) {
    }
}
