package com.telrevex.acremote.panasonic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import consent.ConsentInformation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens the way the phone does: the launcher's intent first, then each started intent. */
final class Screens {
    private Screens() {
    }

    /** The manifest's launcher activity, once its consent request has called back. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = (WelcomeActivity) start(intent);
        ConsentInformation info = welcome.consentInfo;
        while (true) {
            synchronized (info.lock) {
                if (!info.requestInProgress) {
                    break;
                }
            }
            Thread.sleep(5);
        }
        idle();
        return welcome;
    }

    /** The activity that {@code from} asked to start. */
    static Activity next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
