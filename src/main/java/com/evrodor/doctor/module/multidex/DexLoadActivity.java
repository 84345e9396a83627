/*
 * Installs MultiDex from a dedicated activity and signals the launcher through a Messenger when
 * done. onCreate suppresses the transition animation, reads the Messenger from the "messenger"
 * extra and starts DexInstallTask. On a background thread the task installs the dex files, sends
 * an empty Message, waits three seconds, then finishes the activity and ends its process.
 * onNewIntent only forwards the intent to PushStatistics.
 */
package com.evrodor.doctor.module.multidex;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import tracking.TrackClick;
import com.evrodor.doctor.R;

import statistics.PushStatistics;

import java.util.concurrent.TimeUnit;

import androidx.multidex.MultiDex;

/**
 * Dex加载的Activity
 */

public class DexLoadActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empty animations make the screen appear without a visible transition.
        overridePendingTransition(R.anim.empty, R.anim.empty);
        Log.e("xx", "onCreate");
        Messenger messenger = getIntent().getParcelableExtra("messenger");
        new DexInstallTask(this, messenger).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @TrackClick
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushStatistics.trackNewIntent(this, intent);
    }

    public static class DexInstallTask extends AsyncTask<Void, Void, Void> {

        public Activity activity;
        public Messenger messenger;

        public DexInstallTask(Activity activity, Messenger messenger) {
            this.activity = activity;
            this.messenger = messenger;
        }

        @Override
        public Void doInBackground(Void... params) {
            StringBuilder sb = new StringBuilder();
            sb.append("At:");
            sb.append(System.currentTimeMillis());
            sb.append(", sub process install dex start...");
            Log.d("xxx", sb.toString());
            long start = System.currentTimeMillis();
            // Blocking install work runs here, off the main thread.
            MultiDex.install(activity);
            sb = new StringBuilder();
            sb.append("At:");
            sb.append(System.currentTimeMillis());
            sb.append(", From sub process install dex cost:");
            sb.append(System.currentTimeMillis() - start);
            Log.d("xxx", sb.toString());
            try {
                // The Message carries no data; its arrival alone is the signal. A RemoteException
                // is only logged, and the task still goes on to exit.
                messenger.send(new Message());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            try {
                // Waits 3000 ms after signalling before shutting down.
                TimeUnit.MILLISECONDS.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.finish();
            // System.exit does not return normally, so the return and onPostExecute are never
            // reached on this path.
            System.exit(0);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
