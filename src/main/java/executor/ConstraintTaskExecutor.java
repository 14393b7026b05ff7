/*
 * Posts each callback to a handler bound to the main looper, so callbacks run on the main thread
 * in the order they were posted.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs listener callbacks on the main thread.
 */
public class ConstraintTaskExecutor implements TaskExecutor {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor callbackExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // A command posted from the main thread runs later, after the current work, not
            // inline.
            mainHandler.post(command);
        }
    };
}
