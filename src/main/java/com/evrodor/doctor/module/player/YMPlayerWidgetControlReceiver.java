/*
 * Handles broadcasts from the player controls, choosing the action from the "key_data_extra"
 * string. Switch toggles playback through AudioPlayerManager.reset(), close pauses with the
 * notification cancelled, and each then schedules a JavaScript callback 500 ms later on this
 * receiver's Handler. Open-app starts the package's launch activity only when the service holder
 * counts no activities.
 */
package com.evrodor.doctor.module.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.evrodor.doctor.module.DoctorApp;

import statistics.PushStatistics;

public class YMPlayerWidgetControlReceiver extends BroadcastReceiver {

    /**
     * A no-argument Handler posts to the looper of the thread that created this receiver.
     */
    public Handler handler = new Handler();

    @Override
    public void onReceive(Context context, Intent intent) {
        PushStatistics.trackReceive(this, context, intent);

        String action = intent.getStringExtra("key_data_extra");

        if ("data_extra_player_switch".equals(action)) {

            AudioPlayerManager.getInstance().reset();
            // 延时处理
            handler.postDelayed(() -> resumeAfterSwitch() , 500L);

        } else if ("data_extra_player_close".equals(action)) {

            // Passing true cancels the notification when the pause takes effect.
            AudioPlayerManager.getInstance().pause(true);
            handler.postDelayed(() -> resumeAfterClose(), 500L);

        } else if ("data_extra_player_open_app".equals(action)) {
            // With at least one activity open the app is already running, so nothing is launched.
            if (DoctorApp.getInstance3().getServiceHolder().getActivityCount() > 0) {
                return;
            }
            Intent launchIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(launchIntent);
        }
    }

    public static void resumeAfterClose() {

        AudioPlayerManager.getInstance().invokeJsCallback();

    }

    public static void resumeAfterSwitch() {
        AudioPlayerManager.getInstance().invokeJsCallback();

    }
}
