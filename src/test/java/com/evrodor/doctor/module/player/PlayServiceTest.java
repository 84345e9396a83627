/*
 * Drives course audio against Robolectric's ShadowMediaPlayer, which is told about the course URL,
 * the player's request headers and a length of 95 000 ms. One test calls PlayService directly and
 * reads its foreground notification. One binds the service and AudioPlayerManager and lets a
 * WebActivity page ask for audio through the JS bridge. One clicks the close view inside the
 * notification's inflated layout. The video manager and the notification manager are process-wide,
 * so the @After step clears them. Every step that changes playback is followed by looper time, so
 * that posted callbacks run before the asserts.
 */
package com.evrodor.doctor.module.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import run.TestApp;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import android.app.Notification;
import android.content.Intent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.evrodor.doctor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import app.player.PlayRequest;
import backend.BackendServer;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.ui.WebActivity;
import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.base.widget.jsbridge.YMJSInterface;
import run.LoggedInApp;
import run.RunApp;
import run.Tap;
import app.player.PlayerNotificationManager;
import app.player.VideoRequestFactory;

/** Course audio through PlayService: playing shows the player notification and the mini player, the switch pauses and resumes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayServiceTest {

    /**
     * Serves both as the media registered with the shadow player and as the url of every play
     * request. The two must be equal for the shadow to find the media info.
     */
    private static final String URL = "http://127.0.0.1/files/course-2001.mp3";

    /** The video manager and the notification manager are one per process: each test leaves them without its service. */
    @After
    public void releasePlayer() {
        GSYVideoManager.releaseAllVideos();
        GSYVideoManager.instance().setListener(null);
        // Clearing the static instance makes the next test build a notification manager tied to
        // its own service, not to a previous one.
        PlayerNotificationManager.instance = null;
    }

    /** The course audio as the player asks for it (with the app's headers), 95 s long. */
    private static Application courseAudioOnTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> headers = new HashMap<>();
        // The DataSource key includes these headers, so they must equal the ones the player
        // passes. With a different map the media stays unregistered and preparation fails.
        headers.put("allowCrossProtocolRedirects", "true");
        headers.put("Referer", "https://app.example");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(URL), headers),
                new ShadowMediaPlayer.MediaInfo(95000, 0));
        return app;
    }

    @Test
    public void playingCourseAudioShowsNotificationAndSwitchPausesAndResumes() throws Exception {
        Application app = courseAudioOnTheDevice();

        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        PlayRequest request = new PlayRequest();
        request.title = "接种前后注意事项";
        request.url = URL;
        // The request is set before resume, because resume plays whatever request was set last.
        service.setPlayerInfo(request);
        service.resume();
        // One second of looper time lets the shadow player prepare and start before isPlaying is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(service.isPlaying());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        // Applying the RemoteViews against the application inflates real views, so the title text
        // can be read from them.
        View controls = notification.contentView.apply(app, null);
        assertEquals(request.title, ((TextView) controls.findViewById(R.id.tv_title)).getText().toString());

        // The notification's play/pause switch lands in reset(): pause while playing, play while paused.
        service.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(service.isPlaying());
        // After a pause the player stays prepared, which isReady reports. That is why the second
        // reset resumes playback instead of reloading.
        assertTrue(service.isReady());

        service.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(service.isPlaying());
    }

    @Test
    @Config(application = TestApp.class)
    public void webPageAutoplayShowsTheMiniPlayerPlaying() throws Exception {
        Application app = courseAudioOnTheDevice();
        try (BackendServer backend = BackendServer.start()) {
            ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
            // Both bind calls are needed. RunApp binds the service for the app, and the manager
            // connects to it. The bridge's play request then goes through the manager.
            RunApp.bindPlayService(app);
            AudioPlayerManager.getInstance().bindPlayService(app);
            Intent page = new Intent(app, WebActivity.class).putExtra(WebActivity.EXTRA_URL, "http://127.0.0.1/h5/course.html");
            WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();

            // the course page asks for its audio through the bridge (30002), shown on screen and played at once
            YMJSInterface bridge = (YMJSInterface) shadowOf(web.getWebView()).getJavascriptInterface(MWebView.JS_INTERFACE_NAME);
            // Arguments are the bridge command, a JSON body with the media and with onscreen and
            // autoplay both set to 1, and the callback name. The media url equals URL, so the
            // shadow player knows its duration.
            bridge.callNativeParmFunc("30002", "{\"media\":{\"title\":\"接种前后注意事项\",\"url\":\"" + URL
                    + "\"},\"onscreen\":1,\"autoplay\":1}", "onPlay");
            // Waits until both the manager reports playback and the page's mini player view marks
            // itself as playing, since either can lag the other.
            LoggedInApp.waitFor(() -> AudioPlayerManager.getInstance().isPlaying() && web.audioPlayerView.playing);

            View decor = web.getWindow().getDecorView();
            assertNotNull(Tap.shown(decor, "正在播放："));
            assertTrue(((AnimationDrawable) ((ImageView) web.audioPlayerView.findViewById(R.id.iv_playing_anim)).getDrawable()).isRunning());
            Tap.on(decor, "正在播放："); // the mini player opens to its bar with the course title
            assertNotNull(Tap.shown(web.audioPlayerView, "接种前后注意事项"));
            Tap.on(decor, "播放或暂停");
            LoggedInApp.waitFor(() -> !AudioPlayerManager.getInstance().isPlaying());
            assertFalse(AudioPlayerManager.getInstance().isPlaying());
        }
    }

    @Test
    @Config(application = TestApp.class)
    public void closeOnTheNotificationStopsTheAudio() throws Exception {
        Application app = courseAudioOnTheDevice();
        Intent intent = new Intent(app, PlayService.class);
        PlayService service = Robolectric.buildService(PlayService.class, intent).create().get();
        // Robolectric does not bind services by itself. Registering this instance's binder for the
        // component makes the manager's bindService reach the service built here, and the idle
        // that follows delivers the connection callback.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(intent));
        AudioPlayerManager.getInstance().bindPlayService(app);
        shadowOf(Looper.getMainLooper()).idle();

        PlayRequest request = new PlayRequest();
        request.title = "接种前后注意事项";
        request.url = URL;
        AudioPlayerManager.getInstance().setPlayerInfo(request);
        AudioPlayerManager.getInstance().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(service.isPlaying());

        // The user taps the close button of the player notification; its broadcast reaches the widget receiver.
        View controls = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
        // One second of looper time after the click lets what it sends reach the service before
        // isPlaying is read.
        controls.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(service.isPlaying());
    }
}
