package l2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.xl;

/**
 * Stand-in for the ads SDK's shared start state: one instance, the locks a and e, the flags c
 * (starting) and d (started), the settings manager f and the request configuration g.
 */
public final class j2_2 {
    private static j2_2 instance;

    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;
    public final RequestConfiguration g = new RequestConfiguration();

    public static synchronized j2_2 b() {
        if (instance == null) {
            instance = new j2_2();
        }
        return instance;
    }

    /** Makes the settings manager on first use. */
    public void a(Context context) {
        if (f == null) {
            f = new SettingManager();
        }
    }

    /** Starts the SDK: there is no ad server, so it is started as soon as this is called. */
    public void d(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    /** The SDK's settings service; there is no service, so nothing is sent. */
    public static final class SettingManager {
        public void l2(i2_2 listener) throws RemoteException {
        }

        public void y0(xl adapterCreator) throws RemoteException {
        }

        public void r0(v2_2 configuration) throws RemoteException {
        }
    }
}
