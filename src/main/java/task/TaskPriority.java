package task;

/**
 * Where TaskExecutor runs a task: UI on the main thread, NORMAL on its background pool.
 */
public enum TaskPriority {
    UI,
    NORMAL
}
