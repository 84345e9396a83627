/*
 * Counts elapsed seconds on a java.util.Timer background thread and shows them as mm:ss in a
 * TextView. Each run of the timer task posts MSG_TICK to TickHandler, which formats the shared
 * counter on the handler's thread. The task then sleeps and advances the counter only once paused
 * is false. start is ignored while a task exists, and stop clears both the timer and the task so
 * that a later start rebuilds them.
 */
package app.countdown;

import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {
    public TextView textView;
    public Timer timer;

    public static int intervalMillis = 1000;

    public TimerTask timerTask;
    public static final int MSG_TICK = 0;

    public final TickHandler uiHandler;
    /**
     * Static, so every instance shares one counter; volatile because the timer thread writes it
     * and TickHandler reads it.
     */
    public static volatile long elapsedSeconds = 0;
    public volatile boolean paused;
    public TickListener listener;

    public CountdownTimer(TickListener tickListener, TextView textView) {
        this.textView = textView;
        this.listener = tickListener;
        // Handler() with no looper binds to the thread running this constructor, so the timer must
        // be built on the thread that owns the TextView.
        this.uiHandler = new TickHandler(textView);
    }

    public void togglePause() {
        paused = !paused;
    }

    public void sendHandlerMessage(int what) {
        if (uiHandler != null) {
            Message message = Message.obtain(uiHandler, what);
            uiHandler.sendMessage(message);
        }
    }

    public void start() {
        // A second start while a task is scheduled returns here without resetting the display or
        // the counter.
        if (timerTask != null) {
            return;
        }
        textView.setText("00:00");
        elapsedSeconds = 0;
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // 发消息
                    sendHandlerMessage(MSG_TICK);
                    // 暂停时等待，不计时
                    do {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    } while (paused);
                    // The tick was posted before this increment, so the text shows the count as it
                    // stood when the run began.
                    elapsedSeconds++;
                    // The equality test fires onFinish once, on the timer thread, at 300; the task
                    // keeps running afterwards because nothing here cancels it.
                    if (elapsedSeconds == 300 && listener != null) {
                        listener.onFinish();
                    }
                }
            };
        }

        if (timer != null) {
            if (timerTask != null) {
                timer.schedule(timerTask, 0, intervalMillis);
            }
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        paused = false;
        // Drops queued ticks so a message posted just before stop cannot update the text
        // afterwards.
        uiHandler.removeCallbacksAndMessages(null);
    }

    public static class TickHandler extends Handler {
        public WeakReference<TextView> textRef;

        public TickHandler(TextView view) {
            textRef = new WeakReference<>(view);
        }

        public final void updateText() {
            // Seconds become milliseconds for the formatter; for example, 75 seconds is 75000 ms
            // and formats as 01:15.
            CharSequence formatted = DateFormat.format("mm:ss", elapsedSeconds * 1000);
            // The reference is weak, so a pending tick does not keep the view reachable; once it
            // is cleared, the update is skipped.
            if (textRef.get() != null){
                textRef.get().setText(String.valueOf(formatted));
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TICK: {
                    updateText();
                }
            }
        }
    }

    public interface TickListener {
        void onFinish();
    }
}
