package com.telrevex.acremote.panasonic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import java.util.List;
import java.util.concurrent.FutureTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Starts screens the way the phone does: the launcher's intent first, then each started intent. */
final class Screens {
    private Screens() {
    }

    /**
     * The manifest's launcher activity, opened once the application's config fetch has stored its
     * settings, and once its consent request has called back.
     */
    static ActivityController<? extends Activity> launch() throws Exception {
        fetched();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> welcome = controller(intent);
        ConsentInformation info = ((WelcomeActivity) welcome.get()).consentInfo;
        // Polls under the consent info's lock, since the request finishes on another thread; 5 ms
        // between checks.
        while (true) {
            synchronized (info.lock) {
                if (!info.requestInProgress) {
                    break;
                }
            }
            Thread.sleep(5);
        }
        // idle() then runs what the main looper has queued so far.
        idle();
        return welcome;
    }

    /** The activity that {@code from} asked to start. */
    static Activity next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws Exception {
        return controller(intent).get();
    }

    static ActivityController<? extends Activity> controller(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The app-open ad handler that the application installed last. */
    static AppOpenActivity appOpen() {
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(),
                "mActivityLifecycleCallbacks");
        AppOpenActivity found = null;
        // The last match wins, since each onCreate of the application installs another handler.
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenActivity) {
                found = (AppOpenActivity) callback;
            }
        }
        return found;
    }

    /** Waits for the config fetches started so far, which run one after another. */
    static void fetched() throws Exception {
        // An empty task queued on the serial executor runs only after every task queued before it,
        // so get() returns once they are done.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
