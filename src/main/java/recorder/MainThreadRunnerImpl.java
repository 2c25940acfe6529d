/*
 * Posts runnables to one static Handler bound to the main Looper, so they run later on the main
 * thread in the order they were posted.
 */
package recorder;

import android.os.Handler;
import android.os.Looper;

final class MainThreadRunnerImpl implements MainThreadRunner {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(Runnable r) {
        mainHandler.post(r);
    }
}
