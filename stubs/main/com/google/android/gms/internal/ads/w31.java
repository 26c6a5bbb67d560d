package com.google.android.gms.internal.ads;

import e2.k_2;

/**
 * Stand-in for the ads SDK's ad load callback: I(error) for a failed load, J(ad) for a loaded ad.
 */
public abstract class w31 {
    public abstract void I(k_2 error);

    public abstract void J(Object ad);
}
