/*
 * Checks the doctor's works list for logged-in user 10001 against the LoggedInApp backend. First,
 * a publishable course with one chapter is saved through CourseCreationRepository and the test
 * waits for its id. Only then is CreationHomeActivity built, so the list read includes that
 * course. The test checks the row titles, the saved row's date and audit labels, and that its row
 * opens the course page. It then deletes the first row through the confirm dialog and withdraws an
 * audit, reading the backend's request bodies after each step. runFor lets background network
 * replies reach the main thread between UI steps.
 */
package com.evrodor.doctor.module.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.CourseChapter;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.creation.model.CourseSaveOrUpdateModel;
import com.evrodor.doctor.module.base.service.creation.param.CourseSaveOrPreviewParam;
import com.evrodor.doctor.module.creation.ui.activity.CreationHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import course.creation.CourseCreationRepository;

import run.LoggedInApp;
import run.Tap;

/** J40/J42 my works: the doctor's courses listed from the server, a saved one with its creation time and audit states, its row opening its page; a deleted row leaving the list at once, and an audit withdrawal read back. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    /**
     * Moves in 100 ms steps: each step advances the main looper's fake clock by 100 ms, then
     * sleeps 50 ms of real time so worker threads can post their results. For example,
     * runFor(2000) is 20 steps, about 1 s of real waiting.
     */
    private void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Returns the body of the first recorded request whose path matches exactly, or null if none
     * was sent. Callers pass it as the assertion message so a failure prints what was sent.
     */
    private String body(String path) {
        return app.backend.requests().stream().filter(r -> r.path().equals(path)).map(r -> r.body()).findFirst().orElse(null);
    }

    @Test
    public void worksAreListedDeletedAndWithdrawn() throws Exception {
        CourseSaveOrPreviewParam course = new CourseSaveOrPreviewParam(); // a course saved for publishing, as 发布 saves it
        course.setCourseTitle("接种前后须知");
        course.setPublishFlag(true);
        course.setShareScope(2);
        CourseChapter chapter = new CourseChapter();
        chapter.setChapterTitle("第一章 接种前");
        course.setChapterList(List.of(chapter));
        // A one-element array lets the anonymous callback hand the id back; it stays null until
        // onSuccess runs.
        Long[] saved = new Long[1];
        CourseCreationRepository.getInstance().saveCourse(course, new DataCallback<CourseSaveOrUpdateModel>() {
            @Override
            public void onSuccess(CourseSaveOrUpdateModel model) {
                saved[0] = model.getId();
            }

            // A failed save leaves saved[0] null, so the wait below never sees the save finish.
            @Override
            public void onError(String code, String message) {
            }
        });
        // The wait must end before the activity is built; otherwise the list request could run
        // before the course exists on the backend.
        LoggedInApp.waitFor(() -> saved[0] != null);
        CreationHomeActivity activity = Robolectric.buildActivity(CreationHomeActivity.class).setup().get();
        runFor(2000);

        RecyclerView list = activity.findViewById(R.id.lazy_list);
        // findViewHolderForAdapterPosition gives null for positions that are not bound, so only
        // rows already laid out after loading are read here.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("新手爸妈课", ((TextView) first.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("疫苗小课堂", ((TextView) second.findViewById(R.id.title_tv)).getText().toString());
        list.scrollToPosition(3); // the user scrolls down to the saved course
        runFor(100);
        // Position 3 has a holder only after the scroll above and the looper run that lays it out.
        View created = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("接种前后须知", text(created, R.id.title_tv));
        // The expected date is today in yyyy.MM.dd, because the course was saved moments earlier
        // in this test.
        assertEquals("创建时间：" + new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date()), text(created, R.id.create_time_tv));
        assertEquals("发布审核中", text(created, R.id.publish_status_tv));
        assertEquals("共享审核中", text(created, R.id.share_status_tv));
        Tap.on(created, "接种前后须知"); // the row opens its course's page
        String page = LoggedInApp.servedPage(LoggedInApp.nextStarted(activity));
        assertTrue(page, page.contains("<h3>接种前后须知</h3>") && page.contains("第一章 接种前"));
        list.scrollToPosition(0);
        runFor(100);

        // first is the holder view captured before scrolling; scrolling back to 0 puts it on
        // screen again so the tap reaches it.
        Tap.on(first, "删除"); // the row's delete icon
        Dialog dialog = ShadowDialog.getLatestDialog();
        Tap.on(dialog.getWindow().getDecorView(), "删除"); // the dialog's OK
        runFor(1500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(body("hm/app/personalCourse/delete"), body("hm/app/personalCourse/delete").contains("11"));
        // right after the delete the row is gone and the other rows stay
        assertEquals(List.of("疫苗小课堂", "接种后护理要点", "接种前后须知"), titles(list));

        list.scrollToPosition(0);
        runFor(100);
        // A fresh holder is fetched here because the delete changed which course sits at position
        // 0.
        Tap.on(list.findViewHolderForAdapterPosition(0).itemView, "撤销发布审核"); // 疫苗小课堂 in audit
        runFor(1500);

        // After the withdrawal the same RecyclerView is read again with no scroll, so the list
        // must already show the reloaded rows.
        assertTrue(body("hm/app/personalCourse/quashContentAudit"), body("hm/app/personalCourse/quashContentAudit").contains("12"));
        // the list read again after the withdrawal: the deleted course is gone, the withdrawn one first and unpublished
        View withdrawn = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("疫苗小课堂", text(withdrawn, R.id.title_tv));
        assertEquals("未发布", text(withdrawn, R.id.publish_status_tv));
    }

    /**
     * Collects the title of every adapter position, scrolling to each one first so its holder is
     * bound before it is read. getItemCount includes rows without title_tv, and those are skipped.
     */
    private List<String> titles(RecyclerView list) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            runFor(100);
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title_tv);
            if (title != null) { // the list's footer has no title
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * Reads a row's text by id; the cast assumes the id names a TextView in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
