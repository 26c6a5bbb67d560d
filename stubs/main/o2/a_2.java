package o2;

import interstitial.InterstitialAd;

/**
 * Stand-in for the ads SDK's loaded interstitial ad.
 */
public final class a_2 extends InterstitialAd {
}
