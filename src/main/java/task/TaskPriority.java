package task;

/**
 * Where a task of TaskExecutor runs: UI on the main thread, NORMAL on the background pool.
 */
public enum TaskPriority {
    UI, NORMAL
}
