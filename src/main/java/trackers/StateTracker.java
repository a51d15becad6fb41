package trackers;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks the state of the constraint. When there are state changes,
 * it will notify any listeners.
 */
public abstract class StateTracker<T> {
    /**
     * Tag used for this class's log messages.
     */
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    public final TaskExecutor taskExecutor;
    public final Context context;

    public final Object lock = new Object();
    /**
     * Insertion-ordered, so listeners are notified in the order they were added, and each only
     * once.
     */
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();

    public T state;

    public StateTracker(Context context, TaskExecutor taskExecutor) {
        // The application context is kept, so this long-lived tracker never holds an activity.
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * Retrieve the current state of the tracker.
     */
    public abstract T getCurrentState();

    /**
     * Removes a listener; tracking stops once no listener is left.
     * @param listener The {@link ConstraintListener} to remove.
     */
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when the removal actually happened and left the set empty;
            // removing an unknown listener does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /**
     * Starts tracking.
     */
    public abstract void startTracking();

    /**
     * Sets the new state and notifies the listeners on the main thread executor.
     */
    public void setState(final T newState) {
        synchronized (lock) {
            // Skips repeated values, whether the same reference or equal, so listeners hear only
            // real changes; null to null counts as no change.
            if (state != newState && (state == null || !state.equals(newState))) {
                state = newState;
                // The copy lets listeners be added or removed while the notification is still
                // waiting to run.
                final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(listeners);
                taskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (ConstraintListener<T> listener : listenersCopy) {
                            // Reads state when the task runs, so a later change made before then
                            // is the one delivered.
                            listener.onConstraintChanged(state);
                        }
                    }
                });
            }
        }
    }

    /**
     * Stops tracking.
     */
    public abstract void stopTracking();

}
