/*
 * Shows toasts, either directly or through the application object's post when called off the main
 * thread. Duration values 0 and 1 are the short and long lengths, and a gravity of -1 keeps the
 * toast's default position. The convenience methods all funnel into postToast, which picks the
 * path by the current thread.
 */
package app.util3;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evrodor.application.EvrodorApp;

public class ToastUtils {
    /**
     * A null message is ignored. When the toast exposes a view, its message text is centred.
     */
    public static void showToast(Context context, String message, int duration, int gravity) {
        if (message != null) {
            Toast toast = Toast.makeText(context, message, duration);
            if (gravity != -1) {
                toast.setGravity(gravity, 0, 0);
            }

            toast.setText(message);
            View view = toast.getView();
            if (view != null) {
                View messageTextView = view.findViewById(android.R.id.message);
                if (messageTextView instanceof TextView) {
                    ((TextView) messageTextView).setGravity(Gravity.CENTER);
                }
            }

            toast.show();
        }
    }

    /**
     * The value named width is passed on and used as the gravity.
     */
    public static void showToastNow(Context context, String message, int duration, int width) {
        showToast(context, message, duration, width);
    }

    public static void showLongToast(String message) {
        postToast(EvrodorApp.getInstance(), message, 1, -1);
    }

    public static void showShortToastRes(int resId) {
        showToastResWithArgs(EvrodorApp.getInstance(), resId, 0, -1);
    }

    public static void showToastResAtGravity(int resId, int width) {
        showToastResWithArgs(EvrodorApp.getInstance(), resId, 0, width);
    }

    public static void showShortToast(String message) {
        postToast(EvrodorApp.getInstance(), message, 0, -1);
    }

    public static void showToastAtGravity(String message, int width) {
        postToast(EvrodorApp.getInstance(), message, 0, width);
    }

    public static void showToastResWithArgs(Context context, int stringResId, int length, int position) {
        postToast(context, context.getResources().getString(stringResId), length, position);
    }

    /**
     * Only the main thread shows the toast right away with the given context, length and gravity.
     * Any other thread posts a ToastMessageTask, which carries only the message, so the posted
     * toast always uses the long length, default gravity and the application context.
     */
    public static void postToast(Context context, String message, int length, int width) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showToast(context, message, length, width);
        } else {
            EvrodorApp.getInstance().post(new ToastMessageTask(message));
        }

    }

    public static void show(String message) {
        showShortToast(message);
    }

    public static void show(int resId) {
        showShortToastRes(resId);
    }

    public static void showShort(String message) {
        showShortToast(message);
    }

    public static void showMessage(String message) {
        showShortToast(message);
    }

    public static void showError(String message) {
        showShortToast(message);
    }

    public static void showRes(int resId) {
        showShortToastRes(resId);
    }

    public static void showResource(int resId) {
        showShortToastRes(resId);
    }

    /**
     * Holds the message for a toast raised off the main thread. When run, it shows that message
     * with the long length and default gravity.
     */
    public static class ToastMessageTask implements Runnable {
        public String message;

        public ToastMessageTask(String msg) {
            this.message = msg;
        }

        @Override
        public void run() {
            showToastNow(EvrodorApp.getInstance(), message, 1, -1);
        }
    }
}
