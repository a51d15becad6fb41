package com.bradaren.gurunanakstatus.open;

import androidx.lifecycle.d_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.n_2;

import java.util.Map;

/**
 * Routes lifecycle events to AppOpenManager.onStart; other events and any-event calls are ignored.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {

    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(i_2 owner, e_2.b_2 event, boolean onAny, n_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == e_2.b_2.ON_START) {
            if (hasLogger) {
                // skip the call when the logger has already seen onStart
                Integer calls = (Integer) ((Map) logger.h).get("onStart");
                // Bit 1 of the stored mask marks that onStart has already been dispatched to this
                // owner.
                int callMask = calls != null ? calls : 0;
                boolean alreadyCalled = (callMask & 1) != 0;
                ((Map) logger.h).put("onStart", callMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.owner.onStart();
            return;
        }
    }
}
