/*
 * Gives access to one shared main-thread Handler and one shared thread pool, plus helpers that run
 * a Runnable on either, at once or after a delay. Each delayed call creates a new java.util.Timer
 * whose task only hands the work to the pool or to the main handler.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static final int CORE_POOL_SIZE = 3;
    public static final int MAX_POOL_SIZE = 6;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * With an unbounded LinkedBlockingQueue the executor queues tasks rather than adding threads
     * past the core size, so at most three run at once.
     */
    public static final ExecutorService threadPool = new ThreadPoolExecutor(3, 6, 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static ExecutorService getThreadPool() {
        return threadPool;
    }

    public static void scheduleTask(int timeMillis, TimerTask task) {
        new Timer().schedule(task, timeMillis);
    }

    public static void runInBackgroundDelayed(int timeMillis, final Runnable task) {
        scheduleTask(timeMillis, new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.getThreadPool().submit(task);
                cancel();
            }
        });
    }

    public static void runInBackground(final Runnable task) {
        threadPool.submit(task);
    }

    public static void runOnMainDelayed(int timeMillis, final Runnable task) {
        scheduleTask(timeMillis, new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.getMainHandler().post(task);
                cancel();
            }
        });
    }

    /**
     * On the main looper the task finishes before this returns; otherwise it runs later.
     */
    public static void runOnMain(Runnable task) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
