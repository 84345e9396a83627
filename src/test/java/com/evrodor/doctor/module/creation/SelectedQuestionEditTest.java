/*
 * Tests the quiz editor of a featured course, with user 7 and a backend that serves the quiz of
 * course 31. The first test adds a written question through the add menu and
 * AddSelectedQuestionActivity, then submits the quiz. It checks the submitAudit body, and on
 * reopening it checks the audit notice and the hidden bottom bar. The second test checks that a
 * question with no title is refused with a toast. The third opens the editor by link, checks the
 * question request and follows the AI entry to a WebActivity. The fourth drags the AI entry up and
 * checks it stays inside its parent.
 */
package com.evrodor.doctor.module.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.WebActivity;
import com.evrodor.doctor.module.creation.ui.activity.SelectedQuestionEditActivity;
import com.evrodor.doctor.module.question.ui.AddSelectedQuestionActivity;
import com.evrodor.doctor.module.question.ui.weight.AddOptionView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.media.PageRouter;
import run.LoggedInApp;
import run.Tap;

/**
 * J41: a question written for a featured course's quiz is added to it (a title is required), and the quiz is
 * submitted for audit, which it shows when reopened; opened by link, its AI entry opens the AI question page
 * made for the course's title and chapters.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectedQuestionEditTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void writtenQuestionIsAddedAndQuizSubmittedForAudit() throws Exception {
        // open is kept so the same intent can reopen the editor once the quiz has been submitted.
        Intent open = new Intent().putExtra(SelectedQuestionEditActivity.COURSE_ID, 31L);
        SelectedQuestionEditActivity quiz = Robolectric.buildActivity(SelectedQuestionEditActivity.class,
                open.setClassName("com.evrodor.doctor", SelectedQuestionEditActivity.class.getName())).setup().get();
        // The empty view is hidden once the quiz's questions have loaded, so the screen has its
        // rows before the test searches for text.
        LoggedInApp.waitFor(() -> quiz.findViewById(R.id.fl_question_empty_view).getVisibility() == View.GONE);

        View screen = quiz.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> Tap.shown(screen, "添加题目") != null); // below the list, under its pass-mark row (修改)
        assertNotNull(Tap.shown(screen, "修改"));
        Tap.on(screen, "添加题目");
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LoggedInApp.waitFor(() -> Tap.shown(menu, "自定义测试题（需审核）") != null);
        Tap.on(menu, "自定义测试题（需审核）");
        // The writer is built from the intent the editor started, so it gets whatever extras the
        // editor passed.
        Intent add = LoggedInApp.nextStarted(quiz);
        AddSelectedQuestionActivity writer = Robolectric.buildActivity(AddSelectedQuestionActivity.class, add).setup().get();
        writer.titleInput.setText("乙肝疫苗共几针");
        writer.addOption("两针", false);
        writer.addOption("三针", false);
        ((AddOptionView) writer.optionGroup.getChildAt(1)).checkBox.setChecked(true);
        Tap.on(writer.getWindow().getDecorView(), "保存");
        // Finishing after save shows the writer accepted the question; the failed-save test checks
        // the opposite case.
        assertTrue(writer.isFinishing());

        Tap.on(screen, "保存");
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().endsWith("submitAudit")));
        String body = app.backend.requests().stream().filter(r -> r.path().endsWith("submitAudit")).findFirst().get().body();
        // The request body is matched as raw JSON fragments, so the key, colon and value must
        // appear with no spaces between them.
        assertTrue(body, body.contains("\"courseId\":31") && body.contains("\"hasEdited\":true"));
        // Both the quiz's existing question from the backend and the new one must be in the
        // submitted list.
        assertTrue(body, body.contains("宝宝第一针乙肝疫苗何时接种？") && body.contains("乙肝疫苗共几针"));

        // Rebuilt from the same intent, so the editor loads the quiz again, now in its submitted
        // state.
        SelectedQuestionEditActivity reopened = Robolectric.buildActivity(SelectedQuestionEditActivity.class, open).setup().get();
        View again = reopened.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> Tap.shown(again, "乙肝疫苗共几针") != null); // the submitted quiz, under audit: nothing to save
        assertNotNull(Tap.shown(again, "题目已提交审核，审核通过后生效"));
        assertEquals(View.GONE, reopened.findViewById(R.id.ll_bottom_layout).getVisibility());
    }

    @Test
    public void questionWithoutTitleIsNotSaved() {
        // Built with no extras and no title typed, so saving must stop at the title check.
        AddSelectedQuestionActivity writer = Robolectric.buildActivity(AddSelectedQuestionActivity.class).setup().get();
        Tap.on(writer.getWindow().getDecorView(), "保存");
        assertEquals("请输入题目", ShadowToast.getTextOfLatestToast());
        assertFalse(writer.isFinishing());
    }

    @Test
    public void linkOpensTheQuizOfItsCourse() throws Exception {
        PageRouter.openUrl(RuntimeEnvironment.getApplication(), "yeedoctor://doctor/creation/activity/selected_course_edit_quiz?courseId=31");
        // The link is opened from the application context, so the started intent is read from the
        // application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectedQuestionEditActivity.class.getName(), open.getComponent().getClassName());
        SelectedQuestionEditActivity quiz = Robolectric.buildActivity(SelectedQuestionEditActivity.class, open).setup().get();
        View screen = quiz.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> Tap.shown(screen, "宝宝第一针乙肝疫苗何时接种？") != null && Tap.shown(screen, "AI生成") != null);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("hm/app/course/question/getByCourseId")
                && r.body().contains("\"courseId\":31")));
        Tap.on(screen, "AI生成"); // the course's title and chapters go to the AI question page
        Intent page = LoggedInApp.nextStarted(quiz);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page URL handed to WebActivity must come from the backend's AI page reply, under the
        // html_Url extra.
        assertTrue(page.getStringExtra("html_Url").startsWith(app.backend.baseUrl() + "files/ai-questions-"));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("hm/app/ai/question/pageUrl")
                && r.body().contains("乙肝疫苗接种须知") && r.body().contains("乙肝疫苗何时接种")));
    }

    @Test
    public void aiEntryDraggedUpStaysOnTheScreen() throws Exception {
        SelectedQuestionEditActivity quiz = Robolectric.buildActivity(SelectedQuestionEditActivity.class,
                new Intent().putExtra(SelectedQuestionEditActivity.COURSE_ID, 31L)).setup().get();
        View screen = quiz.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> Tap.shown(screen, "AI生成") != null && Tap.shown(screen, "AI生成").getWidth() > 0);
        // The tappable text sits inside the entry, so its parent is the view that moves when
        // dragged.
        View entry = (View) Tap.shown(screen, "AI生成").getParent();
        int[] at = new int[2];
        entry.getLocationInWindow(at);
        // The centre of the entry in window coordinates, which the decor view's touch events also
        // use.
        float x = at[0] + entry.getWidth() / 2f;
        float y = at[1] + entry.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN, a MOVE 40 px up 50 ms later, then UP at the moved point: a drag that the entry
        // must follow rather than treat as a tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 40, 0));
        LoggedInApp.settle(600);
        View container = (View) entry.getParent();
        // getY is relative to the container, so the entry must lie fully between 0 and the
        // container's height.
        assertTrue("guide at y " + entry.getY(), entry.getY() >= 0 && entry.getY() + entry.getHeight() <= container.getHeight());
    }
}
