/*
 * Runs tagged one-shot and repeating tasks from a single queue polled by a Timer. enqueue adds a
 * task and starts the Timer if none is running; it first fires at once and then every 1000 ms, and
 * each tick runs every due task and drops finished one-shot tasks. Due times come from
 * Clock.now(), so a task runs on the first tick at or after its due time. Repeating tasks stay
 * queued until removed or cleared.
 */
package app.task;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import time.Clock;

public class TaskScheduler {
	public static final TaskScheduler INSTANCE = new TaskScheduler();
	public Timer timer;
	/**
	 * The queue's iterator is weakly consistent, so tasks can be removed while runDueTasks is
	 * iterating.
	 */
	public final ConcurrentLinkedQueue<Task> tasks = new ConcurrentLinkedQueue<>();
	public long tickCount = 0L;
	public static void onTimerTick(TaskScheduler scheduler) {
		scheduler.tick();
	}
	public static TaskScheduler getInstance() {
		return INSTANCE;
	}
	public void enqueue(Task task) {
		if (task == null) {
			return;
		}
		tasks.add(task);
		startTimer();
	}
	public final synchronized void startTimer() {
		if (timer != null) {
			return;
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				onTimerTick(TaskScheduler.this);
			}
		}, 0L, 1000L);
	}
	public synchronized void clear() {
		cancelTimer();
		// cancelTimer also sets the field to null, so the next enqueue builds a fresh Timer.
		tasks.clear();
	}
	public boolean hasTask(String tag) {
		for (Task task : tasks) {
			// A null tag matches only tasks whose tag is null, and findTasks uses the same rule.
			if (tag == null && task.tag == null || task.tag != null && task.tag.equals(tag)) {
				return true;
			}
		}
		return false;
	}
	public final void runDueTasks() {
		for (Task task : tasks) {
			runTask(task);
			if (task.isCompleted()) {
				removeTask(task);
			}
		}
	}
	public final void runTask(Task task) {
		Task.executeTask(task);
	}
	public final void cancelTimer() {
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
	}
	// Adds the task if needed and makes it due right away.
	public synchronized void scheduleNow(Task task) {
		if (task == null) {
			return;
		}
		if (!tasks.contains(task)) {
			tasks.add(task);
		}
		// The timer is not started here, so the task runs only once a timer is running.
		task.nextRunTime = Clock.now();
	}
	public void removeTask(Task task) {
		if (task == null) {
			return;
		}
		tasks.remove(task);
	}
	public final void tick() {
		tickCount += 1L;
		runDueTasks();
	}
	public ArrayList<Task> findTasks(String tag) {
		ArrayList<Task> results = new ArrayList<>();
		for (Task task : tasks) {
			if (tag == null && task.tag == null || task.tag != null && task.tag.equals(tag)) {
				results.add(task);
			}
		}
		return results;
	}
	public static class Task {
		public static final int TYPE_ONCE = 0;
		public static final int TYPE_REPEATING = 1;
		public final Runnable action;
		public final String tag;
		public final int delay;
		public final int interval;
		/**
		 * Due time in Clock.now() units: with start 1000 and delay 500 the task becomes due at
		 * 1500.
		 */
		public long nextRunTime;
		public final int type;
		public long startTime;
		public long runCount = 0L;
		public boolean running = false;
		public Task(String tag, int delay, Runnable action) {
			this.type = TYPE_ONCE;
			this.tag = tag;
			this.delay = delay;
			this.interval = 0;
			this.action = action;
			this.startTime = Clock.now();
			this.nextRunTime = startTime + delay;
		}
		public Task(String tag, int delay, int interval, Runnable action) {
			this.type = TYPE_REPEATING;
			this.tag = tag;
			this.delay = delay;
			this.interval = interval;
			this.action = action;
			this.startTime = Clock.now();
			this.nextRunTime = startTime + delay;
		}
		public static void executeTask(Task task) {
			task.execute();
		}
		/**
		 * Synchronized, so two threads cannot run the same task at once.
		 */
		public final synchronized void execute() {
			if (!isDue()) {
				return;
			}
			if (action == null) {
				return;
			}
			running = true;
			runCount++;
			try {
				action.run();
			} catch (Exception e) {
				// Exceptions from the action are printed and swallowed, so one failing task does
				// not stop the tick.
				e.printStackTrace();
			}
			// The next due time counts from the end of the run, so an interval of 200 after a run
			// ending at 2000 makes the task due at 2200.
			nextRunTime = Clock.now() + interval;
			running = false;
		}
		public boolean isRunning() {
			return running;
		}
		public boolean isCompleted() {
			if (type == TYPE_ONCE) {
				return runCount > 0;
			}
			return false;
		}
		public boolean isDue() {
			long now = Clock.now();
			if (type == TYPE_ONCE) {
				// runCount guards against a second run, since the interval of 0 would otherwise
				// make a one-shot task due again at once.
				return runCount < 1 && now >= nextRunTime;
			}
			if (type == TYPE_REPEATING) {
				return now >= nextRunTime;
			}
			return false;
		}
	}
}
