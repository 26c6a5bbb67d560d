package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * Stand-in for the ads SDK's request configuration parcel.
 */
public final class RequestConfigurationParcel {
    public RequestConfigurationParcel(RequestConfiguration configuration) {
    }
}
