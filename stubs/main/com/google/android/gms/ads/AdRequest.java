package com.google.android.gms.ads;

import e.n0_2;
import e2.f_2;

/**
 * Stand-in for the ads SDK's public ad request.
 */
public class AdRequest extends f_2 {
    public AdRequest(n0_2 builder) {
        super(builder);
    }
}
