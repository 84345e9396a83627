package com.evrodor.doctor.module.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.creation.ui.activity.CreateEditCourseActivity;
import com.evrodor.doctor.module.creation.utils.DocumentWrapper;
import com.evrodor.doctor.module.question.ui.AddQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import run.LoggedInApp;
import run.Tap;

/**
 * J40: a PPT picked for a new course's chapter is uploaded and converted to pages; the course then goes through the
 * quiz step (a quiz question needs a title) and the settings step (category, course type, share scope) and is published with all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEditCourseTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    private boolean posted(String path) {
        return app.backend.requests().stream().anyMatch(r -> r.path().equals(path));
    }

    @Test
    public void pickedPptIsConvertedAndTheCourseIsPublishedWithItsSettings() throws Exception {
        CreateEditCourseActivity screen = Robolectric.buildActivity(CreateEditCourseActivity.class).setup().get();
        RecyclerView chapters = screen.findViewById(R.id.rv_chapter_list);
        chapters.measure(0, 0);
        chapters.layout(0, 0, 720, 2400);
        EditText title = chapters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_course_title);
        assertTrue(title.requestFocus()); // the title is typed into a focused field
        title.setText("接种前后须知");
        Tap.on(chapters.findViewHolderForAdapterPosition(1).itemView, "+ 上传章节内容");

        File ppt = new File(screen.getCacheDir(), "vaccine.pptx");
        try (ZipOutputStream slides = new ZipOutputStream(Files.newOutputStream(ppt.toPath()))) { // a pptx of two slides
            slides.putNextEntry(new ZipEntry("ppt/slides/slide1.xml"));
            slides.putNextEntry(new ZipEntry("ppt/slides/slide2.xml"));
        }
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent picked = new Intent(picker).putExtra("code", 2)
                .putExtra("data", new DocumentWrapper(Uri.fromFile(ppt), "vaccine.pptx", "application/vnd.ms-powerpoint"));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        // the converted chapter is filled and an empty chapter slot is added after it
        LoggedInApp.waitFor(() -> chapters.getAdapter().getItemCount() == 4);
        assertEquals(4, chapters.getAdapter().getItemCount());
        assertTrue(posted(backend.BackendServer.UPLOAD));

        chapters.scrollToPosition(1); // the user scrolls down to the converted chapter
        shadowOf(Looper.getMainLooper()).idle();
        EditText chapterTitle = chapters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit_chapter_title);
        assertTrue(chapterTitle.requestFocus());
        chapterTitle.setText("第一章 接种前");

        View window = screen.getWindow().getDecorView();
        assertNull(Tap.shown(window, "上一步")); // step one has no previous step
        Tap.on(window, "下一步"); // step two: the quiz, still empty
        LoggedInApp.waitFor(() -> Tap.shown(window, "添加题目") != null);
        assertNotNull(Tap.shown(window, "添加题目"));
        LoggedInApp.settle(1000); // the next button takes one tap in 800 ms
        Tap.on(window, "下一步"); // step three: the course settings, with the hospital's categories
        LoggedInApp.waitFor(() -> Tap.shown(window, "疫苗知识") != null);
        Tap.on(window, "上一步"); // back to the quiz, and on again
        LoggedInApp.waitFor(() -> Tap.shown(window, "添加题目") != null);
        LoggedInApp.settle(1000);
        Tap.on(window, "下一步");
        LoggedInApp.waitFor(() -> Tap.shown(window, "疫苗知识") != null);
        Tap.on(window, "疫苗知识");
        Tap.on(window, "必修课");
        Tap.on(window, "全省");
        LoggedInApp.settle(1000);
        Tap.on(window, "发布");
        LoggedInApp.waitFor(() -> posted("hm/app/personalCourse/saveOrUpdate"));
        String body = app.backend.requests().stream().filter(r -> r.path().equals("hm/app/personalCourse/saveOrUpdate"))
                .findFirst().get().body();
        assertTrue(body, body.contains("接种前后须知") && body.contains("第一章 接种前") && body.contains("-1.png") && body.contains("-2.png") && !body.contains("-3.png"));
        assertTrue(body, body.contains("\"publishFlag\":true") && body.contains("\"mustCourseFlag\":true")
                && body.contains("\"shareScope\":2") && body.contains("\"hospitalCategory\":[1,2]"));
    }

    @Test
    public void quizQuestionWithoutTitleIsNotSaved() {
        AddQuestionActivity writer = Robolectric.buildActivity(AddQuestionActivity.class).setup().get();
        Tap.on(writer.getWindow().getDecorView(), "保存");
        assertEquals("请输入题目", ShadowToast.getTextOfLatestToast());
        assertFalse(writer.isFinishing());
    }
}
