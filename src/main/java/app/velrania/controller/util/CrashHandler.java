/*
 * Installs this object as the process-wide handler for uncaught exceptions and keeps the handler
 * it replaces. When a thread throws uncaught, it finishes every non-null activity in the
 * application's activity list, passes the throwable on to the earlier handler, then kills the
 * process. getInstance lazily creates one shared instance, and initCrashHandler must be called on
 * it before it handles anything.
 */
package app.velrania.controller.util;

import android.app.Activity;

import app.velrania.controller.core.TeamLinkApplication;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private TeamLinkApplication appContext;
    private Thread.UncaughtExceptionHandler defaultHandler;
    public static CrashHandler appCrashHandler;

    public void initCrashHandler(TeamLinkApplication context) {
        this.appContext = context;
        // Read before replacing it, so the crash can still be handed on to the earlier handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashHandler getInstance() {
        if (appCrashHandler == null) {
            appCrashHandler = new CrashHandler();
        }
        return appCrashHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            if (TeamLinkApplication.activityList.size() > 0) {
                for (Activity activity : TeamLinkApplication.activityList) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            defaultHandler.uncaughtException(thread, ex);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            System.gc();
        } catch (Exception ignored) {
        }
    }
}
