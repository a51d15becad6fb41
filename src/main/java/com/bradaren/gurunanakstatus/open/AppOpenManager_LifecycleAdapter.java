/*
 * Delivers process lifecycle events to AppOpenManager by direct calls. Only ON_START is acted on,
 * by calling onStart. Calls for the any-event pass are ignored, because AppOpenManager declares no
 * handler for them.
 */
package com.bradaren.gurunanakstatus.open;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        // All other events fall through and do nothing.
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // skip the call when the logger has already seen onStart
                boolean alreadyCalled = !logger.approveCall("onStart", 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.owner.onStart();
            return;
        }
    }
}
