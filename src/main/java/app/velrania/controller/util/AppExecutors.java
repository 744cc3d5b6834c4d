/*
 * Supplies three executors: one for disk work, a pool of three threads for network calls, and one
 * that posts tasks to the main thread's message queue.
 */
package app.velrania.controller.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    public AppExecutors() {
        diskIO = new DiskIOThreadExecutor();
        // At most three network tasks run at once; any more wait in the pool's queue.
        networkIO = Executors.newFixedThreadPool(3);
        Handler handler = new Handler(Looper.getMainLooper());
        // Each execute call posts the Runnable to the main looper, so it runs later on the main
        // thread even when called from it.
        mainThread = handler::post;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
