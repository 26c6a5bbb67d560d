package com.google.android.ump;

import android.content.Context;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's entry point: one instance, whose provider gives the one
 * ConsentInformation.
 */
public final class UserMessagingPlatform {
    private static UserMessagingPlatform instance;

    private final ConsentInformation consentInformation = new ConsentInformation();
    public final Supplier<ConsentInformation> consentInformationProvider = () -> consentInformation;

    public static synchronized UserMessagingPlatform getInstance(Context context) {
        if (instance == null) {
            instance = new UserMessagingPlatform();
        }
        return instance;
    }
}
