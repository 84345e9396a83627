/*
 * Runs posted tasks on one background HandlerThread, shared through a singleton that the Holder
 * class creates on its first use. Creating the instance starts the thread named by THREAD_NAME, so
 * a change to that name takes effect only if made before the first getInstance call.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {
    public Handler handler;

    public static String THREAD_NAME = "a";

    public static BackgroundHandler getInstance() {
        return Holder.getInstance();
    }

    public void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        // Removing pending copies first means that reposting the same Runnable replaces its
        // earlier schedule rather than queuing it twice.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delayMillis);
    }

    public void cancelAll() {
        // A null token clears every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public BackgroundHandler() {
        HandlerThread worker = new HandlerThread(THREAD_NAME);
        worker.start();
        handler = new Handler(worker.getLooper());
    }

    public static class Holder {
        public static final BackgroundHandler INSTANCE = new BackgroundHandler();

        public static BackgroundHandler getInstance() {
            return INSTANCE;
        }
    }
}
