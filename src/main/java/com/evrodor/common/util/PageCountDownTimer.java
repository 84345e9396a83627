/*
 * Measures a page's active time between lifecycle resume and stop, and fires timeout callbacks
 * against that clock. Lifecycle events drive resume and pause, plus a one-time report of the total
 * to elapsed listeners at destroy. Pending tasks are keyed by callback; they are posted on a
 * main-looper Handler while running and removed from it while paused. stop() freezes the clock for
 * good.
 */
package com.evrodor.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageCountDownTimer implements LifecycleEventObserver {
    /**
     * Clock start adjusted for pauses, so now minus baseTime is the running total; for example, 5
     * s accumulated and a resume at 100 s give 95 s.
     */
    private long baseTime;
    /**
     * Total frozen at the last pause or stop, not the time spent paused.
     */
    private long pausedElapsed;
    private boolean running;
    /**
     * The state that tasks were last synced to, so syncTasks acts only on a real transition.
     */
    private boolean lastRunning;
    // 已经停止，不再恢复计时
    private boolean stopped = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One task per callback; posting the same callback again replaces its task.
     */
    private final Map<TimeoutCallback, CountDownTask> tasks = new HashMap<>();

    public interface TimeoutCallback {
        void onTimeout();
    }

    public interface ElapsedListener {
        void onElapsed(long elapsedTime);
    }

    private List<ElapsedListener> elapsedListeners;

    /**
     * Runs the task now if the running total has reached its delay. Otherwise it reposts the task
     * for the remaining time, or for the full delay when restartOnResume is set. For example, a 10
     * s delay at a 4 s total waits 6 s, or 10 s when restarting. Removing the callback first
     * avoids queueing it twice.
     */
    private void scheduleTask(CountDownTask task) {
        final long now = SystemClock.elapsedRealtime();
        long elapsedTime = now - baseTime;
        if (elapsedTime >= task.delayMillis) {
            // 立即执行
            if (!task.cancelled) {
                task.run();
            }
        } else {
            if (!task.cancelled) {
                handler.removeCallbacks(task);
                if (task.restartOnResume) {
                    handler.postDelayed(task, task.delayMillis);
                } else {
                    handler.postDelayed(task, task.delayMillis - elapsedTime);
                }
            }
        }
    }

    private void syncTasks() {
        if (running != lastRunning) {
            // Iterates over a copy because a task that runs at once removes itself from tasks.
            for (CountDownTask task : new ArrayList<>(tasks.values())) {
                if (running) {
                    scheduleTask(task);
                } else {
                    handler.removeCallbacks(task);
                }
            }
            lastRunning = running;
        }
    }

    public long getActiveTime() {
        return SystemClock.elapsedRealtime() - baseTime - pausedElapsed;
    }

    public long getTotalTime() {
        if (!running) {
            return pausedElapsed;
        }
        return SystemClock.elapsedRealtime() - baseTime;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                resume();
                break;
            case ON_DESTROY:
                notifyElapsedListeners();
                break;
            case ON_STOP:
                pause();
                break;
        }
    }

    public void addElapsedListener(@NonNull ElapsedListener listener) {
        if (elapsedListeners == null) {
            elapsedListeners = new ArrayList<>();
        }
        elapsedListeners.add(listener);
    }

    public void removeElapsedListener(@NonNull ElapsedListener listener) {
        if (elapsedListeners != null) {
            elapsedListeners.remove(listener);
        }
    }

    public class CountDownTask implements Runnable {
        public long delayMillis;
        public boolean restartOnResume;
        public TimeoutCallback callback;
        /**
         * Set when the task is replaced, so a stale run() neither fires nor removes the newer task
         * that shares its key.
         */
        public boolean cancelled;

        public CountDownTask(long delayMillis, boolean restartOnResume, TimeoutCallback callback) {
            this.delayMillis = delayMillis;
            this.restartOnResume = restartOnResume;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (!cancelled) {
                // Removed before firing, so the callback can post itself again without the new
                // task being dropped.
                tasks.remove(callback);
                if (callback != null) {
                    callback.onTimeout();
                }
            }
        }
    }

    private void resume() {
        if (stopped) {
            return;
        }
        if (!running) {
            running = true;
            baseTime = SystemClock.elapsedRealtime() - pausedElapsed;
            syncTasks();
        }
    }

    private void pause() {
        if (stopped) {
            return;
        }
        if (running) {
            running = false;
            pausedElapsed = SystemClock.elapsedRealtime() - baseTime;
            syncTasks();
        }
    }

    /**
     * Pending tasks are removed from the Handler and stay in tasks, but they never run again
     * because resume is blocked.
     */
    public void stop() {
        if (running) {
            pausedElapsed = SystemClock.elapsedRealtime() - baseTime;
        }
        running = false;
        stopped = true;
        syncTasks();
    }

    public void postTask(Long delayMillis, TimeoutCallback callback) {
        postTaskRestartable(delayMillis, callback, true);
    }

    /**
     * Null arguments are ignored, and a zero delay fires synchronously. Otherwise the task waits
     * in tasks and is posted only while running. Delays that do not restart count from the clock's
     * start: a 10 s delay posted at a total of 8 s fires 2 s later.
     */
    public void postTaskRestartable(Long delayMillis, TimeoutCallback callback, boolean restartOnResume) {
        if (delayMillis != null && callback != null) {
            CountDownTask old = tasks.remove(callback);
            if (old != null) {
                old.cancelled = true;
                handler.removeCallbacks(old);
            }
            if (delayMillis == 0) {
                callback.onTimeout();
                return;
            }
            CountDownTask task = new CountDownTask(delayMillis, restartOnResume, callback);
            tasks.put(callback, task);
            if (running) {
                scheduleTask(task);
            }
        }
    }

    /**
     * Drops the list after notifying, so a second destroy reports nothing.
     */
    private void notifyElapsedListeners() {
        if (elapsedListeners != null) {
            for (ElapsedListener listener : elapsedListeners) {
                listener.onElapsed(getTotalTime());
            }
            elapsedListeners.clear();
            elapsedListeners = null;
        }
    }
}
