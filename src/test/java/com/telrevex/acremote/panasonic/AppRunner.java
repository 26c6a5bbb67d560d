package com.telrevex.acremote.panasonic;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * RobolectricTestRunner that behaves like a fresh app process for androidx.startup/lifecycle-process:
 * 1. creates the content providers declared in AndroidManifest.xml (androidx.startup's
 *    InitializationProvider) before Application.onCreate. Robolectric 4.18.1 has that code path
 *    (AndroidTestEnvironment.installContentProviders) but it is off and has no public switch.
 * 2. resets the process-wide androidx singletons, which otherwise survive from test to test
 *    (Robolectric reuses one sandbox class loader, and only resets android.* statics), and so
 *    the app's own adShowing flag and the IR emitter stand-in's record.
 * 3. starts the config server stand-in (stubs/host) before the application is created.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
        // Looked up by name, not called directly; a Robolectric without this method fails every
        // test with NoSuchMethodException.
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        // Statics are reset through the sandbox loader, since the app and the tests see the
        // classes it loaded.
        ClassLoader cl = sandbox.getRobolectricClassLoader();
        resetAndroidxSingletons(cl);
        field(cl.loadClass("com.telrevex.acremote.panasonic.AppOpenActivity"), "adShowing").set(null, false);
        cl.loadClass("host.ShadowConsumerIr").getMethod("reset").invoke(null);
        // the config server stand-in is up before the application fetches its settings
        cl.loadClass("host.ConfigServer").getMethod("start").invoke(null);
        // Runs last: it creates the Application, which needs all of the above in place.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void resetAndroidxSingletons(ClassLoader cl) throws Exception {
        // androidx.startup remembers which Initializers already ran
        field(cl.loadClass("androidx.startup.AppInitializer"), "sInstance").set(null, null);
        // lifecycle-process: LifecycleDispatcher.init() and ProcessLifecycleOwner are once-per-process
        ((AtomicBoolean) field(cl.loadClass("androidx.lifecycle.LifecycleDispatcher"), "initialized")
                .get(null)).set(false);
        Class<?> plo = cl.loadClass("androidx.lifecycle.ProcessLifecycleOwner");
        // newInstance holds the single owner; its fields are reset in place, so the object stays
        // the same.
        Object owner = field(plo, "newInstance").get(null);
        field(plo, "startedCounter").set(owner, 0);
        field(plo, "resumedCounter").set(owner, 0);
        // Counters at 0 with pause and stop already sent match a process with no started activity.
        field(plo, "pauseSent").set(owner, true);
        field(plo, "stopSent").set(owner, true);
        field(plo, "handler").set(owner, null);
        Class<?> registry = cl.loadClass("androidx.lifecycle.LifecycleRegistry");
        // A fresh registry drops the observers and state left by earlier tests.
        field(plo, "registry").set(owner, registry
                .getConstructor(cl.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(owner));
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
