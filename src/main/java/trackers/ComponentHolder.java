/*
 * Holds four untyped slots that one constructor fills with WorkManager constraint trackers and the
 * other seeds with a ComponentModule, with build() reading the slots as the arguments of a
 * Component. getInstance keeps one shared tracker-filled instance.
 */
package trackers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import dagger.internal.Preconditions;
import component.Component;
import component.ComponentModule;
import component.ComponentOptions;

public class ComponentHolder {
    public Object module;
    public Object context;
    public Object key;
    public Object options;
    /**
     * Set only by getInstance; the public constructors leave it untouched.
     */
    public static ComponentHolder instance;

    public static synchronized ComponentHolder getInstance(Context context, TaskExecutor taskExecutor) {
        // Synchronised, so only the first call creates the instance; later calls get it back
        // whatever context and executor they pass.
        if (instance == null) {
            instance = new ComponentHolder(context, taskExecutor);
        }
        return instance;
    }

    public ComponentHolder(Context context, TaskExecutor taskExecutor) {
        // Trackers get the application context, not the caller's context.
        Context appContext = context.getApplicationContext();
        module = new BatteryChargingTracker(appContext, taskExecutor);
        this.context = new BatteryNotLowTracker(appContext, taskExecutor);
        key = new NetworkStateTracker(appContext, taskExecutor);
        options = new StorageNotLowTracker(appContext, taskExecutor);
    }

    public ComponentHolder(ComponentModule module) {
        // context, key and options stay null until set through their public fields, and build
        // rejects any of them left null.
        this.module = module;
    }

    public Component build() {
        // Each check throws IllegalStateException when its value is null; module is not checked.
        Preconditions.checkBuilderRequirement((Context) context, Context.class);
        Preconditions.checkBuilderRequirement((String) key, String.class);
        Preconditions.checkBuilderRequirement((ComponentOptions) options, ComponentOptions.class);
        return new Component((ComponentModule) module, (Context) context, (String) key, (ComponentOptions) options);
    }
}
