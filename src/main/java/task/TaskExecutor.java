package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * App-wide runner for short tasks. UI tasks are posted to the main thread; NORMAL tasks run on a
 * small background pool. cancel drops a task that has not started yet.
 */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());

    private TaskExecutor() {
        pool.allowCoreThreadTimeOut(true);
    }

    public void execute(TaskPriority priority, Runnable task) {
        if (priority == TaskPriority.UI) {
            mainHandler.post(task);
        } else {
            pool.execute(task);
        }
    }

    public void cancel(Runnable task) {
        if (task == null) {
            return;
        }
        mainHandler.removeCallbacks(task);
        pool.remove(task);
    }
}
