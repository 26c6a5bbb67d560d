/*
 * Forwards process lifecycle events to AppOpenActivity: only ON_START is passed on, as a call to
 * onStart, and a non-null logger must approve the call first.
 */
package com.telrevex.acremote.panasonic;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenActivity_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenActivity owner;


    public AppOpenActivity_LifecycleAdapter(AppOpenActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The catch-all pass is ignored because the owner handles only ON_START.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always goes through; with one, approveCall decides.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                owner.onStart();
            }
        }
    }
}
