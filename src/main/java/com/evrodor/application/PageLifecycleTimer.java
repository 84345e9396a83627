/*
 * Measures how long a page has been in the foreground, and fires one-shot callbacks once that
 * measured time reaches a delay. As a lifecycle observer, ON_RESUME starts or continues counting,
 * ON_STOP freezes it and ON_DESTROY ends it for good. While running, elapsed time comes from
 * baseTime; while stopped, it comes from pauseTime. Pending tasks sit in tasks, keyed by their
 * callback, and updateTasks posts them to the main-thread handler or pulls them from it each time
 * the running state flips. Counting begins only at the first resume.
 */
package com.evrodor.application;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面生命周期计时器。
 * <p>
 * 页面停止时暂停计时，恢复时继续计时，销毁时结束。定时任务通过主线程 Handler 执行。
 */
public class PageLifecycleTimer implements LifecycleEventObserver {

    public boolean running;
    /**
     * Both flags start false. lastRunning records the state updateTasks last acted on, so calling
     * it again with no change does nothing.
     */
    public boolean lastRunning;

    public boolean finished = false;
    public long baseTime;
    /**
     * Holds the total elapsed time frozen at the last pause or finish, not the length of a pause.
     */
    public long pauseTime;
    public List<TickListener> listeners;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<FinishCallback, TimerTask> tasks = new HashMap<>();

    public void addListener(@NonNull TickListener listener) {
        if (finished) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public final void destroy() {
        // finish runs first, so the elapsed time handed to listeners is frozen. Each listener gets
        // this one final tick, then listeners and pending tasks are dropped, and later addListener
        // and schedule calls are ignored.
        finish();
        if (listeners != null) {
            for (TickListener listener : listeners) {
                listener.onTick(getElapsedTime());
            }
            listeners.clear();
            listeners = null;
        }
        tasks.clear();
    }

    /**
     * While running, this is the time since the last resume. With baseTime 7000 and pauseTime
     * 3000, at clock 12000 it gives 2000.
     */
    public long getActiveTime() {
        return SystemClock.elapsedRealtime() - baseTime - pauseTime;
    }

    /**
     * Example: resumed at clock 1000, paused at 4000 (pauseTime 3000), resumed at 10000 (baseTime
     * 7000); at clock 12000 this returns 5000.
     */
    public long getElapsedTime() {
        if (!running) {
            return pauseTime;
        }
        return SystemClock.elapsedRealtime() - baseTime;
    }

    public boolean isFinished() {
        return finished;
    }

    public final void pause() {
        if (finished || !running) {
            return;
        }
        running = false;
        pauseTime = SystemClock.elapsedRealtime() - baseTime;
        updateTasks();
    }

    public final void scheduleTask(TimerTask timerTask) {
        long elapsedTime = getElapsedTime();
        // The delay is compared with the timer's total elapsed time, not the time since the task
        // was added, so a 5000 delay added at elapsed 6000 runs at once. At elapsed 3000, the task
        // is posted for the remaining 2000, or for the full 5000 when useFullDelay is set.
        if (elapsedTime >= timerTask.delayMillis) {
            timerTask.run();
        } else if (!timerTask.cancelled) {
            // Removing first leaves at most one pending post per task when it is rescheduled on
            // each resume.
            handler.removeCallbacks(timerTask);
            if (timerTask.useFullDelay) {
                handler.postDelayed(timerTask, timerTask.delayMillis);
            } else {
                handler.postDelayed(timerTask, timerTask.delayMillis - elapsedTime);
            }
        }
    }

    /**
     * 开始计时，且 useFullDelay = true，即每次恢复计时都按完整时长重新延时
     *
     * @param delayMillis 定时时长
     * @param callback    定时回调
     */
    public void startTimer(Long delayMillis, FinishCallback callback) {
        schedule(delayMillis, callback, true);
    }

    /**
     * 开始计时
     *
     * @param delayMillis  定时时长
     * @param callback     定时回调
     * @param useFullDelay 恢复计时时是否按完整时长重新延时
     */
    public void schedule(Long delayMillis, FinishCallback callback, boolean useFullDelay) {
        if (finished) {
            return;
        }
        if (delayMillis != null && callback != null) {
            // A zero delay calls back at once, even while paused, and stores nothing.
            if (delayMillis.longValue() == 0) {
                callback.onFinish();
                return;
            }
            TimerTask timerTask = new TimerTask(delayMillis, useFullDelay, callback);
            // Tasks are kept one per callback. Scheduling the same callback again unposts the
            // earlier task and marks it cancelled, so neither scheduleTask nor run will act on it.
            TimerTask oldTask = tasks.put(callback, timerTask);
            if (oldTask != null) {
                oldTask.cancelled = true;
                handler.removeCallbacks(oldTask);
            }
            // While paused, the task is only stored; updateTasks posts it at the next resume.
            if (running) {
                scheduleTask(timerTask);
            }
        }
    }

    public void removeListener(@NonNull TickListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public final void resume() {
        if (finished || running) {
            return;
        }
        running = true;
        // Shifting baseTime back by the frozen total makes elapsed time continue from where the
        // pause left it, not from zero.
        baseTime = SystemClock.elapsedRealtime() - pauseTime;
        updateTasks();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            // Pausing on ON_STOP rather than ON_PAUSE means the time between those two events
            // still counts.
            case ON_STOP:
                pause();
                break;
            case ON_RESUME:
                resume();
                break;
            case ON_DESTROY:
                destroy();
                break;
            default:
                break;
        }
    }

    public void finish() {
        // Only a running timer needs its elapsed time frozen; a paused one already holds it in
        // pauseTime.
        if (running) {
            pauseTime = SystemClock.elapsedRealtime() - baseTime;
        }
        running = false;
        finished = true;
        updateTasks();
    }

    public final void updateTasks() {
        boolean isRunning = running;
        if (isRunning == lastRunning) {
            return;
        }
        // Iterates over a copy because scheduleTask may run a due task, and its run removes it
        // from tasks during the loop.
        Collection<TimerTask> tasksSnapshot = new ArrayList<>(tasks.values());
        for (TimerTask timerTask : tasksSnapshot) {
            if (isRunning) {
                scheduleTask(timerTask);
            } else {
                handler.removeCallbacks(timerTask);
            }
        }
        lastRunning = isRunning;
    }

    public interface FinishCallback {

        void onFinish();
    }

    public interface TickListener {

        void onTick(long elapsedTime);
    }

    /**
     * Inner, not static, so run can remove its own entry from the enclosing timer's tasks.
     */
    public class TimerTask implements Runnable {

        public long delayMillis;
        public boolean useFullDelay;
        public FinishCallback callback;
        public boolean cancelled;

        public TimerTask(long millis, boolean fullDelay, FinishCallback finishCallback) {
            delayMillis = millis;
            useFullDelay = fullDelay;
            callback = finishCallback;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // The entry is removed before calling back, so a callback that schedules itself again
            // keeps its new task.
            tasks.remove(callback);
            if (callback != null) {
                callback.onFinish();
            }
        }


    }
}
