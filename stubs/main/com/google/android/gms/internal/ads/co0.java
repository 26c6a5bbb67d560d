package com.google.android.gms.internal.ads;

/**
 * Stand-in for the consent SDK's form error: i is the code, j the message.
 */
public final class co0 {
    public int i;
    public Object j;
}
