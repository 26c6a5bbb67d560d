package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's mediation adapter creator. There are no adapters.
 */
public final class AdapterCreator {
}
