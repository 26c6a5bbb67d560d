package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's request configuration; -1 leaves a setting unspecified.
 */
public final class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
