/*
 * Checks that the full-screen PPT player turns to the next page when a page's narration ends. The
 * test builds a two-page PPTParam with voice URLs. For each voice URL, page() registers 2000 ms of
 * media info with ShadowMediaPlayer, so the player's MediaPlayer gets a known length without real
 * audio. The activity is started, play is tapped, and the main looper's clock is moved forward by
 * hand. The page counter must still read "1/2" while the narration plays and "2/2" once it has run
 * out.
 */
package com.evrodor.doctor.module.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.param.PPTParam;
import com.evrodor.doctor.module.creation.ui.activity.FullScreenPPTPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** J43: the full-screen PPT player plays a page's narration and turns to the next page when it ends. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPPTPlayerTest {

    /**
     * Builds page n and registers its narration with ShadowMediaPlayer. This must run before the
     * activity is built, because the player looks the info up by this DataSource when it sets that
     * URL. The URL and header map must therefore match what the player uses, or the shadow has no
     * media info for the source.
     */
    private static PPTParam.Content page(Application app, int n) {
        PPTParam.Content content = new PPTParam.Content();
        content.imgUrl = "http://127.0.0.1/files/page-" + n + ".jpg";
        content.voiceUrl = "http://127.0.0.1/files/voice-" + n + ".mp3";
        Map<String, String> headers = new HashMap<>();
        headers.put("allowCrossProtocolRedirects", "true");
        headers.put("Referer", "https://app.example");
        // MediaInfo(2000, 0) gives a 2000 ms duration and no preparation delay, so playback can
        // start as soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(content.voiceUrl), headers),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        return content;
    }

    @Test
    public void narrationEndTurnsToNextPage() {
        Application app = RuntimeEnvironment.getApplication();
        PPTParam param = new PPTParam();
        param.hasVoice = true;
        param.contentArr = new ArrayList<>();
        param.contentArr.add(page(app, 1));
        param.contentArr.add(page(app, 2));
        Intent intent = new Intent(app, FullScreenPPTPlayerActivity.class).putExtra("data", param);
        // setup() takes the activity through create, start and resume, so the counter is already
        // bound when it is read.
        FullScreenPPTPlayerActivity activity = Robolectric.buildActivity(FullScreenPPTPlayerActivity.class, intent).setup().get();
        TextView pageCount = activity.findViewById(R.id.tv_ppt_sum_page);
        assertEquals("1/2", pageCount.getText().toString());

        activity.findViewById(R.id.iv_play).performClick();
        // One second of looper time starts playback but leaves it at about 1000 of 2000 ms, so the
        // first page must still show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.playerWidget.audioPlayer.isPlaying());
        assertEquals("1/2", pageCount.getText().toString());

        // Three more seconds bring the clock to about 4000 ms, past the 2000 ms end, so completion
        // fires and the player moves to page 2 of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("2/2", pageCount.getText().toString());
    }
}
