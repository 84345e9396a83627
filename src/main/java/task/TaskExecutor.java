package task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.util3.ThreadUtils;

/**
 * Runs tasks by priority: UI tasks are posted to the main thread, the others go to the shared
 * background pool. A task that has not started yet can be cancelled by the same Runnable.
 */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final Map<Runnable, Future<?>> pending = new ConcurrentHashMap<>();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(TaskPriority priority, Runnable task) {
        if (priority == TaskPriority.UI) {
            ThreadUtils.getMainHandler().post(task);
            return;
        }
        FutureTask<Void> future = new FutureTask<Void>(task, null) {
            @Override
            protected void done() {
                pending.remove(task, this);
            }
        };
        pending.put(task, future);
        ThreadUtils.getThreadPool().execute(future);
    }

    public void cancel(Runnable task) {
        if (task == null) {
            return;
        }
        ThreadUtils.getMainHandler().removeCallbacks(task);
        Future<?> future = pending.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
