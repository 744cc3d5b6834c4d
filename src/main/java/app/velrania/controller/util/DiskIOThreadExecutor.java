package app.velrania.controller.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executor that runs tasks one after another on a single background thread.
 */
public class DiskIOThreadExecutor implements Executor{

    private final Executor diskIO;

    public DiskIOThreadExecutor() {
        diskIO = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(Runnable command) {
        diskIO.execute(command);
    }
}
