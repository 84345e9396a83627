/*
 * End-to-end check of the rating questionnaire for logged-in user 7: the rating base URL is set to
 * the test backend and modules restarted, a configured page is opened and kept past its stay time,
 * then the dialog's title, the event post and the submitted answer are checked against the
 * backend's recorded requests.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.main.MainActivityTest;
import com.evrodor.doctor.module.mine.ui.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.prefs.PrefixedPrefs;
import modules.ModuleInitializer;
import run.LoggedInApp;

/** J23: a page named by the rating config shows its event's questionnaire after its stay time; the answer is posted. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void configuredPageShowsPopupAndAnswerIsPosted() throws Exception {
        // the rating SDK reads its address setting at the app's start: point it at the stand-in and start it again
        Application context = RuntimeEnvironment.getApplication();
        new PrefixedPrefs("SERVICE").putString(EvaluationManager.KEY_BASE_URL, app.backend.baseUrl());
        ModuleInitializer.init(context);
        // Until the loaded config has an entry for SettingActivity, opening that page would not be
        // tracked.
        LoggedInApp.waitFor(() -> EvaluationManager.getInstance().viewEvents.containsKey("SettingActivity"));

        Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the page's stay time in the stand-in's config
        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RatingDialog);
        RatingDialog popup = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("设置好用吗", ((TextView) popup.findViewById(R.id.rating_title)).getText().toString());
        // Showing the popup has already posted its event with eventId 2.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("evaluation/event/submit") && r.body().contains("\"eventId\":2")));

        // Picks the 好用 option, then presses 提交 within the submit view; the feedback post must
        // carry sceneId 2 and score 1 for that choice.
        MainActivityTest.find(popup.getWindow().getDecorView(), "好用").performClick();
        MainActivityTest.find(popup.findViewById(R.id.rating_submit), "提交").performClick();
        // The submit is asynchronous, so the test waits for the request before checking its body.
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("evaluation/feedback/submit")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("evaluation/feedback/submit")
                && r.body().contains("\"sceneId\":2") && r.body().contains("\"score\":1")));
    }
}
