/*
 * Runs a DVideoPlayer through FullscreenVideoController, with media info registered on
 * ShadowMediaPlayer for the test URL so preparation succeeds. The player is attached to an
 * activity's content view, set up to play with caching, and must reach the playing state. Its
 * full-screen button must switch the activity to landscape. Removing the player from its parent
 * must return it to the normal state.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.evrodor.doctor.module.player.DVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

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

/** A chat/course video: it plays once set up, its full-screen button turns the page to landscape, and leaving releases it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FullscreenVideoControllerTest {

    private static final String URL = "http://127.0.0.1/files/video-1.mp4";

    @Test
    public void videoPlaysGoesFullscreenAndIsReleasedOnDetach() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Map<String, String> headers = new HashMap<>();
        // ShadowMediaPlayer finds media by a data source built from both the URI and the headers,
        // so these must equal what the player passes when it opens the URL.
        headers.put("allowCrossProtocolRedirects", "true");
        headers.put("Referer", "https://app.example");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.getApplicationContext(), Uri.parse(URL), headers),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        DVideoPlayer player = new DVideoPlayer(activity);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(player);

        FullscreenVideoController controller = new FullscreenVideoController(activity);
        controller.setUpPlayWithCache(player, URL, "");
        // One second of looper time lets the asynchronous prepare and start finish before the
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(controller.isFullscreen);

        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Detaching the player from its parent is what must release it; the test makes no explicit
        // release call.
        root.removeView(player);
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentState());
    }
}
