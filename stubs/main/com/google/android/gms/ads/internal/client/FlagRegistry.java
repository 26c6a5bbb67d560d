package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads SDK's flag reader: FlagRegistry.INSTANCE.store.get(flag). No flag is on.
 */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Store store = new Store();

    public static final class Store {
        public Boolean get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
