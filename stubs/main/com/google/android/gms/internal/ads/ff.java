package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flags. There is no flag store to load.
 */
public final class ff {
    public static final Object w9 = new Object();

    public static void a(Context context) {
    }
}
