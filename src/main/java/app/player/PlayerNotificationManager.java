/*
 * Builds the ongoing playback notification for a PlayService and uses it to move the service into
 * the foreground. showNotification lazily creates the NotificationManager and, on Android O and
 * later, a low-importance channel. buildNotification then wraps the RemoteViews from
 * buildRemoteViews and the cached open-app PendingIntent, loadCover fills the cover through Glide,
 * and startForeground runs after FOREGROUND_DELAY_MS on the main looper. The play/pause and close
 * buttons and the notification tap all send ACTION_PLAYER_WIDGET broadcasts to the app's own
 * package, told apart by the EXTRA_DATA_KEY value. getInstance returns a lazily created shared
 * instance that reuses one RemoteViews across calls.
 */
package app.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.player.PlayService;

import statistics.PushStatistics;

import transform.CornerTransform;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.NotificationTarget;

/**
 * 播放器通知
 */
public class PlayerNotificationManager {

    public static final String ACTION_PLAYER_WIDGET = "android.intent.action.PLAYER_WIDGET_RECEIVER";
    /**
     * 广播中的intent的名称
     */
    public static final String EXTRA_DATA_KEY = "key_data_extra";
    /**
     * 广播，用于播放暂停和播放
     */
    public static final String EXTRA_PLAYER_SWITCH = "data_extra_player_switch";
    /**
     * 广播，用于关闭
     */
    public static final String EXTRA_PLAYER_CLOSE = "data_extra_player_close";
    /**
     * 广播打开app
     */
    public static final String EXTRA_PLAYER_OPEN_APP = "data_extra_player_open_app";

    public static final String CHANNEL_ID = "CHANNEL_ID";
    public static final String CHANNEL_NAME = "APP_PLAYER";

    /**
     * 前台通知ID
     */
    public static final int FOREGROUND_ID = 17;
    /**
     * 开启前台服务的延时
     */
    public static final int FOREGROUND_DELAY_MS = 500;

    public PlayService playService;
    /**
     * Caches filled on first use and kept for the instance's lifetime: the system service and
     * channel by showNotification, the open-app intent by createOpenAppIntent and the layout by
     * buildRemoteViews.
     */
    public NotificationManager notificationManager;
    public NotificationChannel notificationChannel;
    public PendingIntent openAppIntent;
    public RemoteViews widgetViews;
    /**
     * Created on the service's main looper, so the delayed startForeground call runs on the main
     * thread.
     */
    public Handler handler;

    public PlayerNotificationManager(PlayService service) {
        this.playService = service;
        handler = new Handler(playService.getMainLooper());
    }

    public static PlayerNotificationManager instance;

    /**
     * Only the service passed on the first call is stored; later calls return that instance and
     * ignore their argument.
     */
    public static PlayerNotificationManager getInstance(PlayService service) {
        if (instance == null) {
            synchronized (PlayerNotificationManager.class) {
                if (instance == null) {
                    instance = new PlayerNotificationManager(service);
                }
            }
        }

        return instance;
    }

    public void showNotification() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) playService.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The channel is created at most once per instance and not at all before O, where
        // NotificationChannel does not exist.
        if (notificationChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setShowBadge(false);

            notificationManager.createNotificationChannel(notificationChannel);
        }


        // A null result, when the service has no play info, means nothing is shown and the
        // foreground call is never scheduled.
        Notification notification = buildNotification();

        if (notification != null) {
            // Must follow buildNotification: it writes into widgetViews, which buildRemoteViews
            // created, and hands the built notification to Glide's NotificationTarget.
            loadCover(notification);

            // The notification built now is the one posted after the 500 ms delay, so play-state
            // changes inside that window are not reflected in it.
            final Notification finalNotification = notification;
            // 延时开启前台服务
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playService.startForeground(FOREGROUND_ID, finalNotification);
                }
            }, FOREGROUND_DELAY_MS);
        }
    }

    public final Notification buildNotification() {

        PlayRequest playInfo = playService.getPlayerInfo();
        if (playInfo == null) {
            return null;
        }

        // The title is appended directly to the resource string with no separator.
        String content = playService.getResources().getString(R.string.tip_audio_playing) + playInfo.title;

        RemoteViews views = buildRemoteViews();
        PendingIntent intent = createOpenAppIntent();
        int sdkVersion = Build.VERSION.SDK_INT;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(playService, CHANNEL_ID).setSmallIcon(R.drawable.icon_audio_default)
                .setContentText(content).setCustomContentView(views).setContentIntent(intent);

        if (sdkVersion >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }

        // Silent and persistent: no vibration, sound or lights, ongoing so the user cannot swipe
        // it away, and public visibility so it shows in full on the lock screen.
        builder.setVibrate(null)
                .setOngoing(true)
                .setSound(null)
                .setLights(0, 0, 0)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(2);

        return builder.build();
    }

    /**
     * Built on the first call and cached; request code 2 keeps it separate from the widget
     * buttons, which use codes 0 and 1.
     */
    public final PendingIntent createOpenAppIntent() {
        if (openAppIntent == null) {
            Intent actionIntent = new Intent(ACTION_PLAYER_WIDGET);
            actionIntent.setPackage(playService.getPackageName());
            actionIntent.putExtra(EXTRA_DATA_KEY, EXTRA_PLAYER_OPEN_APP);
            // PushStatistics receives the same context, request code, intent and flags before the
            // PendingIntent is created, and again with the result afterwards.
            PushStatistics.onIntentGetBroadcast(
                    playService,
                    2,
                    actionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
            // All three intents share action and package and differ only in extras, which
            // PendingIntent matching ignores, so the distinct request codes are what stop
            // FLAG_UPDATE_CURRENT from merging them into one whose extras the last call
            // overwrites.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(playService, 2, actionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PushStatistics.onPendingIntentCreated(pendingIntent, playService, 2, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            openAppIntent = pendingIntent;
        }

        return openAppIntent;
    }

    /**
     * Reuses one RemoteViews object, so earlier values persist: with null play info the previous
     * title stays. The play icon reflects isPlaying at the time of the call, so the notification
     * must be rebuilt to change it.
     */
    public final RemoteViews buildRemoteViews() {
        String packageName = playService.getPackageName();
        if (widgetViews == null) {
            // 获取布局
            widgetViews = new RemoteViews(packageName, R.layout.view_audio_player_widget);
        }

        //获得数据和状态
        PlayRequest playInfo = playService.getPlayerInfo();
        if (playInfo != null) {
            widgetViews.setTextViewText(R.id.tv_title, playInfo.title);
        }

        if (playService.isPlaying()) {
            widgetViews.setImageViewResource(R.id.iv_play, R.drawable.icon_audio_pause_black);
        } else {
            widgetViews.setImageViewResource(R.id.iv_play, R.drawable.icon_audio_play_black);
        }

        //点击切换播放暂停按钮
        Intent switchIntent = new Intent(ACTION_PLAYER_WIDGET);
        switchIntent.setPackage(packageName);
        switchIntent.putExtra(EXTRA_DATA_KEY, EXTRA_PLAYER_SWITCH);
        PushStatistics.onIntentGetBroadcast(
                playService,
                0,
                switchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        // Request code 0 is the play/pause toggle; recreating it on every call updates the
        // existing PendingIntent in place under FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(playService, 0, switchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushStatistics.onPendingIntentCreated(pendingIntent, playService, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        widgetViews.setOnClickPendingIntent(R.id.iv_play, pendingIntent);

        //点击关闭
        Intent closeIntent = new Intent(ACTION_PLAYER_WIDGET);
        closeIntent.setPackage(packageName);
        closeIntent.putExtra(EXTRA_DATA_KEY, EXTRA_PLAYER_CLOSE);
        PushStatistics.onIntentGetBroadcast(
                playService,
                1,
                closeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        // Request code 1 is the close action.
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(playService, 1, closeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushStatistics.onPendingIntentCreated(closePendingIntent, playService, 1, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        widgetViews.setOnClickPendingIntent(R.id.iv_close, closePendingIntent);

        return widgetViews;
    }

    /**
     * Sets the cover into widgetViews: the default icon when there is no play info or cover URL,
     * otherwise an asynchronous Glide load.
     */
    public final void loadCover(Notification notification) {
        PlayRequest playInfo = playService.getPlayerInfo();
        if (playInfo == null || TextUtils.isEmpty(playInfo.cover)) {
            widgetViews.setImageViewResource(R.id.iv_cover, R.drawable.icon_audio_default);
        } else {
            // NotificationTarget reposts the notification under FOREGROUND_ID when the bitmap
            // arrives, replacing the foreground notification rather than adding a second one.
            NotificationTarget target = new NotificationTarget(playService, R.id.iv_cover, widgetViews, notification, FOREGROUND_ID);
            // Dimensions come back in pixels as floats and the int cast truncates them, e.g. 48.75
            // becomes 48; a failed load falls back to the default icon.
            RequestOptions options = new RequestOptions().error(R.drawable.icon_audio_default)
                    .override((int) playService.getResources().getDimension(R.dimen.icon_audio_error_width),
                            (int) playService.getResources().getDimension(R.dimen.icon_audio_error_height))
                    .centerCrop()
                    .transform(new CornerTransform(
                            (int) playService.getResources().getDimension(R.dimen.icon_audio_error_radius),
                            (int) playService.getResources().getDimension(R.dimen.icon_audio_error_margin))
                    );

            Glide.with(playService)
                    .asBitmap()
                    .load(playInfo.cover)
                    .apply(options)
                    .into(target);
        }
    }

}
