/*
 * Holds the latest value of one tracked condition and the listeners that want it, both guarded by
 * one lock. Subclasses supply readState, startTracking and stopTracking; setState stores a changed
 * value and hands it to the listeners on the callback executor, and removing the last listener
 * stops tracking.
 */
package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import logging.Logger;
import listener.ConstraintListener;
import executor.ConstraintTaskExecutor;
import executor.TaskExecutor;

/**
 * A class that tracks a single constraint.
 *
 */
public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.tag("ConstraintTracker");
    /**
     * Only the application-wide context is kept, not the one that was passed in.
     */
    public final Context appContext;
    public final Object lock = new Object();
    /**
     * A set ignores a listener added twice, and its insertion order is the order in which setState
     * notifies them.
     */
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();

    public T state;
    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when this call really removed a listener and left none behind;
            // removing an unknown listener does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract void stopTracking();

    public abstract T readState();

    public void setState(final T newState) {
        synchronized (lock) {
            // The identity test also covers both values being null, and equals catches equal but
            // distinct objects, so storing an equal value twice notifies only once.
            if (this.state == newState || (this.state != null && this.state.equals(newState))) {
                return;
            }
            this.state = newState;

            // Listeners are copied under the lock and called later on callbackExecutor with the
            // state set here. taskExecutor must be a ConstraintTaskExecutor, or the cast throws.
            final List<ConstraintListener<T>> listenersList = new ArrayList<>(listeners);
            ((ConstraintTaskExecutor) taskExecutor).callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener<T> listener : listenersList) {
                        listener.onStateChanged(newState);
                    }
                }
            });
        }
    }

    public abstract void startTracking();
}
