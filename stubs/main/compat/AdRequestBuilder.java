package compat;

import e.n0_2;

/**
 * Stand-in for the ads SDK's request builder under the name the screens use.
 */
public final class AdRequestBuilder extends n0_2 {
    public AdRequestBuilder(int kind) {
        super(kind);
    }
}
