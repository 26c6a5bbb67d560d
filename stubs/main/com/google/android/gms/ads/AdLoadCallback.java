package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad load callback.
 */
public abstract class AdLoadCallback<AdT> {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(AdT ad);
}
