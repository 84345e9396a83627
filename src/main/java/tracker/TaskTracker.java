package tracker;

import com.evrodor.doctor.module.base.service.task.model.TaskEntity;

import java.util.List;

/**
 * Marks the task-centre tasks a user has seen and tapped on the tasks themselves (their visited and
 * clicked flags), so a list that is bound again keeps what the user already did with each row.
 */
public final class TaskTracker {

    private static final TaskTracker INSTANCE = new TaskTracker();

    private TaskTracker() {
    }

    public static TaskTracker getInstance() {
        return INSTANCE;
    }

    public void onTasksShown(List<TaskEntity> tasks) {
        for (TaskEntity task : tasks) {
            task.setVisited(true);
        }
    }

    public void onTaskClick(TaskEntity task) {
        task.setClicked(true);
    }
}
