/*
 * Page-view task kept until the configuration loads. It remembers the page's timer and the time
 * the task was created, so the delay to the event counts from the original page view.
 */
package app.config;

import android.os.SystemClock;

import com.evrodor.application.PageLifecycleTimer;

public class ViewTask extends TextValue {
    public long startedAt = SystemClock.elapsedRealtime();
    public PageLifecycleTimer timer;

    public ViewTask(String text, PageLifecycleTimer timer) {
        super(text);
        this.timer = timer;
    }
}
