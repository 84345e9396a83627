/*
 * Short-lived activity that takes a tapped notification's payload from the launch intent, hands it
 * to PushDispatcher and then closes itself. It finishes as soon as another activity is reported
 * through the ActivityTracker listener, when the app component reports ready on resume, or when a
 * 2500 ms countdown runs out. The countdown counts only time while the window is active: pausing
 * adds the time since the last start to elapsedTime, and resuming posts the task again for
 * whatever remains.
 */
package com.evrodor.doctor.module.push.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.push.receiver.PushDispatcher;

import app.activity.ActivityTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenPushActivity extends BaseActivity implements ActivityTracker.Listener {

    public static final String KEY_MSG_ID = "msg_id";

    public static final String KEY_ROM_TYPE = "rom_type";

    public static final String KEY_TITLE = "n_title";

    public static final String KEY_CONTENT = "n_content";

    public static final String KEY_EXTRAS = "n_extras";

    public static final int TIMEOUT_MS = 2500;

    /**
     * One runnable instance is reused, so removeRunnable can cancel the pending post before each
     * repost.
     */
    public final CountdownTask timeoutTask = new CountdownTask();

    /**
     * Wall-clock time of the latest countdown start; elapsedTime holds the sum of the active spans
     * before each pause.
     */
    public long startTime;

    public long elapsedTime;

    /**
     * Posts the task after countMaxTimeOut ms, first removing any pending copy so two posts are
     * not queued at once.
     */
    public final void startCountdown(int countMaxTimeOut) {
        startTime = System.currentTimeMillis();
        timeoutTask.paused = false;
        removeRunnable(timeoutTask);
        postRunnableDelayed(timeoutTask, countMaxTimeOut);
    }

    @Override
    public void onActivityAdded() {
        // Another activity has appeared, so this one stops listening and closes.
        getAppComponent().unregister(this);
        finish();
    }

    @Override
    public void onActivityRemoved() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().register(this);
        // The countdown starts before the intent is handled, so the activity still closes on its
        // own if nothing else finishes it.
        startCountdown(TIMEOUT_MS);
        handleLaunchIntent();
    }

    public final void handleLaunchIntent() {
        String rawPayload = null;
        // The payload comes from the intent's data URI string, or failing that from the
        // JMessageExtra string extra.
        if (getIntent().getData() != null) {
            rawPayload = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(rawPayload)) {
            if (getIntent().getExtras() != null) {
                rawPayload = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        if (!TextUtils.isEmpty(rawPayload)) {
            boolean handled = false;
            try {
                JSONObject payloadObject = new JSONObject(rawPayload);
                String msgId = payloadObject.optString(KEY_MSG_ID);
                // The ROM type is narrowed to a byte because reportNotificationOpened takes one.
                byte romType = (byte) payloadObject.optInt(KEY_ROM_TYPE);

                String title = payloadObject.optString(KEY_TITLE);
                String content = payloadObject.optString(KEY_CONTENT);
                String extras = payloadObject.optString(KEY_EXTRAS);

                // Dispatch runs before the open is reported back to JPush; the countdown is then
                // paused until focus or resume restarts it.
                PushDispatcher.getInstance().onNotificationOpened(this, title, content, extras);
                JPushInterface.reportNotificationOpened(this, msgId, romType);
                pauseCountdown();
                handled = true;
            } catch (JSONException e) {
                Log.w("JpushMessage", "JpushMessage  OpenPushActivity parse notification error");
            }
            // An unparseable or empty payload closes the activity at once.
            if (!handled) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCountdown();
    }

    @Override
    public void onDestroy() {
        getAppComponent().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the app component reports ready the activity closes; otherwise the countdown
        // continues with the remaining time.
        if (getAppComponent().isReady()) {
            finish();
        } else {
            restartCountdown();
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            resumeCountdown();
        } else {
            pauseCountdown();
        }
    }

    public final void pauseCountdown() {
        // Only an active countdown adds its span, so onPause followed by focus loss does not count
        // the same time twice. Example: start, wait 1000 ms, pause gives elapsedTime 1000; a
        // second pause adds nothing.
        if (!timeoutTask.paused) {
            elapsedTime += System.currentTimeMillis() - startTime;
        }
        timeoutTask.paused = true;
        removeRunnable(timeoutTask);
    }

    public final void resumeCountdown() {
        // Example: with 1000 ms already used the task is reposted for 1500 ms; once 2500 ms or
        // more have been used the activity finishes instead.
        if (elapsedTime < TIMEOUT_MS) {
            removeRunnable(timeoutTask);
            timeoutTask.paused = false;
            startCountdown((int) (TIMEOUT_MS - elapsedTime));
        } else {
            finish();
        }
    }

    /**
     * Same steps as resumeCountdown, reached from onResume.
     */
    public final void restartCountdown() {
        if (elapsedTime < TIMEOUT_MS) {
            removeRunnable(timeoutTask);
            timeoutTask.paused = false;
            startCountdown((int) (TIMEOUT_MS - elapsedTime));
        } else {
            finish();
        }
    }

    public class CountdownTask implements Runnable {

        public boolean paused;

        @Override
        public void run() {
            // Ignored while paused, so a run that was already queued cannot close a paused
            // activity.
            if (!paused) {
                removeRunnable(timeoutTask);
                finish();
            }
        }
    }

    /**
     * Maps a numeric push channel code to a name; codes not listed, such as 5, keep the default
     * jpush.
     */
    public final String getPushSdkName(byte whichPushSDK) {
        String rom = "jpush";
        switch (whichPushSDK) {
            case 0:
                rom = "jpush";
                break;
            case 1:
                rom = "xiaomi";
                break;
            case 2:
                rom = "huawei";
                break;
            case 3:
                rom = "meizu";
                break;
            case 4:
                rom = "oppo";
                break;
            case 8:
                rom = "fcm";
                break;
        }
        return rom;
    }
}
