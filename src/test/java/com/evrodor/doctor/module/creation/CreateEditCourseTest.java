package com.evrodor.doctor.module.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.WebActivity;
import com.evrodor.doctor.module.creation.ui.activity.CreateEditCourseActivity;
import com.evrodor.doctor.module.creation.ui.activity.CreateEditCourseSelectPublishTypeActivity;
import com.evrodor.doctor.module.creation.ui.activity.CreationHomeActivity;
import com.evrodor.doctor.module.question.ui.AddQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import run.LoggedInApp;
import run.Tap;

/**
 * J40: a PPT picked for a new course's chapter is uploaded and converted to pages; the course then goes through the
 * quiz step (a quiz question needs a title) and the settings step (category, course type, share scope) and is saved as a
 * draft; the draft reopens from its row in my works with all of them, is renamed and previewed (its page shows the new
 * title) and published from there, and my works lists it under its new title.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEditCourseTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    private boolean posted(String path) {
        return app.backend.requests().stream().anyMatch(r -> r.path().equals(path));
    }

    @Test
    public void pickedPptIsConvertedAndTheSavedDraftReopensWithAllItHasAndIsPublished() throws Exception {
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
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        CreateEditCourseSelectPublishTypeActivity type = Robolectric.buildActivity(CreateEditCourseSelectPublishTypeActivity.class, chooser).setup().get();
        Tap.on(type.getWindow().getDecorView(), "PPT课程"); // the chooser opens the document picker
        Intent picker = shadowOf(type).getNextStartedActivityForResult().intent;
        shadowOf(type).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(screen, "com.evrodor.doctor.download.FileProvider", ppt)));
        assertTrue(type.isFinishing());
        shadowOf(screen).receiveResult(chooser, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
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
        addQuestion(screen, "第一针何时打");
        // the list shows the question under its pass-mark row (修改) and 添加题目 below it
        LoggedInApp.waitFor(() -> showsAt(screen, 0, "修改"));
        assertTrue(showsAt(screen, 1, "1、 第一针何时打"));
        assertTrue(showsAt(screen, 2, "添加题目"));
        addQuestion(screen, "乙肝疫苗共几针");
        LoggedInApp.settle(1000); // the next button takes one tap in 800 ms
        Tap.on(window, "下一步"); // step three: the course settings, with the hospital's categories
        LoggedInApp.waitFor(() -> Tap.shown(window, "疫苗知识") != null);
        Tap.on(window, "上一步"); // back to the quiz, which still shows both questions, and on again
        LoggedInApp.waitFor(() -> showsAt(screen, 1, "1、 第一针何时打"));
        assertTrue(showsAt(screen, 2, "2、 乙肝疫苗共几针"));
        assertTrue(showsAt(screen, 0, "修改")); // the pass mark: one right answer of the two
        Tap.on(window, "修改");
        View passMark = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) passMark.findViewById(R.id.input_text)).setText("1");
        Tap.on(passMark, "保存");
        assertTrue(showsAt(screen, 0, "共 2 题，通过需要答对 1 题"));
        LoggedInApp.settle(1000);
        Tap.on(window, "下一步");
        LoggedInApp.waitFor(() -> Tap.shown(window, "疫苗知识") != null);
        Tap.on(window, "疫苗知识");
        Tap.on(window, "必修课");
        Tap.on(window, "全省");
        LoggedInApp.settle(1000);
        Tap.on(window, "保存草稿");
        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && Tap.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去查看") != null);
        Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去查看"); // the draft saved, the works list
        CreationHomeActivity home = Robolectric.buildActivity(CreationHomeActivity.class, started(screen, CreationHomeActivity.class)).setup().get();
        RecyclerView works = fourthRowShown(home); // the draft, in share audit for 全省
        View draft = works.findViewHolderForAdapterPosition(3).itemView;
        assertNotNull(Tap.shown(draft, "接种前后须知"));
        Tap.on(draft, "编辑");
        Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤销审核");
        LoggedInApp.waitFor(() -> posted("hm/app/personalCourse/quashShareAudit"));
        LoggedInApp.settle(500);
        Tap.on(works.findViewHolderForAdapterPosition(3).itemView, "编辑");

        // the draft reopens with its title, chapter, questions, pass mark and settings
        CreateEditCourseActivity edit = Robolectric.buildActivity(CreateEditCourseActivity.class, started(home, CreateEditCourseActivity.class)).setup().get();
        View editor = edit.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> Tap.shown(editor, "接种前后须知") != null);
        RecyclerView reopened = edit.findViewById(R.id.rv_chapter_list);
        EditText renamed = reopened.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_course_title);
        assertTrue(renamed.requestFocus());
        renamed.setText("接种前后须知（修订）"); // the draft renamed
        reopened.scrollToPosition(1); // the user scrolls down to the chapter
        LoggedInApp.settle(100);
        assertNotNull(Tap.shown(reopened, "第一章 接种前"));
        Tap.on(editor, "预览作品"); // the edited course's page opens
        String preview = LoggedInApp.servedPage(started(edit, WebActivity.class));
        assertTrue(preview, preview.contains("<h3>接种前后须知（修订）</h3>") && preview.contains("第一章 接种前"));
        LoggedInApp.settle(1000);
        Tap.on(editor, "下一步");
        LoggedInApp.waitFor(() -> showsAt(edit, 2, "2、 乙肝疫苗共几针"));
        assertTrue(showsAt(edit, 0, "共 2 题，通过需要答对 1 题") && showsAt(edit, 1, "1、 第一针何时打"));
        LoggedInApp.settle(1000);
        Tap.on(editor, "下一步");
        LoggedInApp.waitFor(() -> Tap.shown(editor, "疫苗知识") != null);
        assertTrue(((CompoundButton) Tap.shown(editor, "全省")).isChecked() && ((CompoundButton) Tap.shown(editor, "必修课")).isChecked());
        LoggedInApp.settle(1000);
        Tap.on(editor, "发布");
        LoggedInApp.waitFor(() -> app.backend.requests().stream().filter(r -> r.path().equals("hm/app/personalCourse/saveOrUpdate")).count() == 2);
        String body = app.backend.requests().stream().filter(r -> r.path().equals("hm/app/personalCourse/saveOrUpdate"))
                .skip(1).findFirst().get().body();
        assertTrue(body, body.contains("\"courseId\":9003") && body.contains("接种前后须知（修订）") && body.contains("第一章 接种前") && body.contains("-1.png") && body.contains("-2.png") && !body.contains("-3.png"));
        assertTrue(body, body.contains("\"publishFlag\":true") && body.contains("\"mustCourseFlag\":true")
                && body.contains("\"shareScope\":2") && body.contains("\"hospitalCategory\":[1,2]"));
        assertTrue(body, body.contains("\"questionIdList\":[9001,9002]") /* the ids the stand-in gave the two saves */ && body.contains("\"passNum\":1"));
        // published for audit: the works list opens again and shows it
        RecyclerView again = fourthRowShown(Robolectric.buildActivity(CreationHomeActivity.class, started(edit, CreationHomeActivity.class)).setup().get());
        assertNotNull(Tap.shown(again.findViewHolderForAdapterPosition(3).itemView, "发布审核中"));
        assertNotNull(Tap.shown(again.findViewHolderForAdapterPosition(3).itemView, "接种前后须知（修订）")); // under its new title
    }

    /** The works list (its tab tapped), once it lists the three seed courses and the new one, scrolled down to the new one. */
    private static RecyclerView fourthRowShown(Activity home) throws InterruptedException {
        LoggedInApp.waitFor(() -> Tap.shown(home.getWindow().getDecorView(), "科普作品") != null);
        Tap.on(home.getWindow().getDecorView(), "科普作品");
        LoggedInApp.waitFor(() -> home.findViewById(R.id.lazy_list) instanceof RecyclerView works && works.getAdapter() != null && works.getAdapter().getItemCount() == 4);
        RecyclerView works = home.findViewById(R.id.lazy_list);
        works.scrollToPosition(3);
        LoggedInApp.settle(100);
        return works;
    }

    /** The next start of this screen (the document picker's start is still queued before it). */
    private static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        Intent next;
        do {
            next = LoggedInApp.nextStarted(from);
        } while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(screen.getName())));
        return next;
    }

    /** The quiz list, scrolled to a row as the user scrolls, shows this text. */
    private static boolean showsAt(Activity screen, int row, String text) {
        RecyclerView quiz = screen.findViewById(R.id.recycler_view);
        if (quiz == null) {
            return false; // step two is not shown yet
        }
        quiz.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        return Tap.shown(quiz, text) != null;
    }

    /** 添加题目 → 自定义测试题, and a question with two options, the first one right, is saved. */
    private static void addQuestion(Activity screen, String title) throws InterruptedException {
        Tap.on(screen.getWindow().getDecorView(), "添加题目");
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LoggedInApp.waitFor(() -> Tap.shown(menu, "自定义测试题") != null); // the menu slides in
        Tap.on(menu, "自定义测试题");
        AddQuestionActivity writer = Robolectric.buildActivity(AddQuestionActivity.class, LoggedInApp.nextStarted(screen)).setup().get();
        writer.titleInput.setText(title);
        writer.addOption("出生时", true);
        writer.addOption("满月", false);
        Tap.on(writer.getWindow().getDecorView(), "保存");
        LoggedInApp.waitFor(writer::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), writer.isFinishing());
    }

    @Test
    public void quizQuestionWithoutTitleIsNotSaved() {
        AddQuestionActivity writer = Robolectric.buildActivity(AddQuestionActivity.class).setup().get();
        Tap.on(writer.getWindow().getDecorView(), "保存");
        assertEquals("请输入题目", ShadowToast.getTextOfLatestToast());
        assertFalse(writer.isFinishing());
    }
}
