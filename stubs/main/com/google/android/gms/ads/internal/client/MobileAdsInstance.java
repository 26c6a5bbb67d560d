package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.AdapterCreator;

/**
 * Stand-in for the ads SDK's shared start state: one instance, its locks, the flags initializing
 * and initialized, the settings manager and the request configuration.
 */
public final class MobileAdsInstance {
    private static MobileAdsInstance instance;

    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final Object settingManagerLock = new Object();
    public SettingManager settingManager;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsInstance getInstance() {
        if (instance == null) {
            instance = new MobileAdsInstance();
        }
        return instance;
    }

    /** Makes the settings manager on first use. */
    public void createSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    /** Starts the SDK: there is no ad server, so it is started as soon as this is called. */
    public void initialize(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
    }

    /** The SDK's settings service; there is no service, so nothing is sent. */
    public static final class SettingManager {
        public void setInitializationListener(InitializationListener listener) throws RemoteException {
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }

        public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
        }
    }
}
