package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's public ad request, built from a request builder. Nothing is set on it.
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * Unlike the SDK's builder, this has no build(); pass it to the constructor.
     */
    public static class Builder {
    }
}
