package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for the consent SDK's failure listener. The stand-in request never fails, so it is
 * never called.
 */
public final class ConsentFormHolder {
}
