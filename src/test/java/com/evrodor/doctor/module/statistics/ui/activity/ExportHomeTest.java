/*
 * Exercises the statistics export and the download list under LoggedInApp for user 7. The first
 * test picks a course through ChooseCourseActivity and returns the result to ExportHomeActivity.
 * It posts the export from the epoch to now, then opens manage downloads and downloads the newest
 * row. That row must be saved as an .xls containing the course name. The second test downloads a
 * listed sheet and deletes its file. Opening it must then show a toast and turn the row back into
 * a download, also on a fresh screen. Lists are laid out by hand at 720 × 1600 so that their rows
 * exist as child views.
 */
package com.evrodor.doctor.module.statistics.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.DoctorDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import app.database.dao.DownloadFileDao;
import run.LoggedInApp;
import run.Tap;

/** J47: a course is chosen and its statistics export is posted; the exported .xls is listed first in manage downloads and downloads. */
@RunWith(RobolectricTestRunner.class)
public class ExportHomeTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void chosenCourseIsExportedAndTheFileDownloads() throws Exception {
        ExportHomeActivity home = Robolectric.buildActivity(ExportHomeActivity.class).setup().get();
        home.findViewById(R.id.course_tv).performClick();
        // The course row starts the picker for a result. The same intent is handed back in
        // receiveResult so the request matches.
        Intent choose = shadowOf(home).getNextStartedActivityForResult().intent;
        ChooseCourseActivity picker = Robolectric.buildActivity(ChooseCourseActivity.class, choose).setup().get();
        RecyclerView courses = picker.findViewById(R.id.recycler_view);
        // Waits for both courses to load. The one at position 1 is checked, which the name assert
        // later expects to be 接种后护理.
        LoggedInApp.waitFor(() -> picker.adapter.getItemCount() == 2);
        // The list is measured and laid out explicitly so that view holders exist. Without this,
        // findViewHolderForAdapterPosition returns null.
        courses.measure(0, 0);
        courses.layout(0, 0, 720, 1600);
        courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb).performClick();
        picker.findViewById(R.id.confirm_btn).performClick();
        // The picker's result is delivered by hand, since the two activities are built separately.
        shadowOf(home).receiveResult(choose, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("接种后护理", ((TextView) home.findViewById(R.id.course_tv)).getText().toString());

        // Date(0) is the epoch, so the range covers every date up to now.
        home.setStartDate(new Date(0));
        home.setEndDate(new Date());
        home.findViewById(R.id.confirm_btn).performClick();
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("hm/app/stat/mmb/export")));
        // The export request body must carry course id 302, the id of the course checked in the
        // picker.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("hm/app/stat/mmb/export") && r.body().contains("\"courseId\":302")));

        home.findViewById(R.id.download_management_btn).performClick();
        // LoggedInApp.nextStarted returns the intent the download management button started, which
        // builds the list screen.
        ManageDownloadsActivity downloads = Robolectric.buildActivity(ManageDownloadsActivity.class, LoggedInApp.nextStarted(home)).setup().get();
        RecyclerView files = downloads.findViewById(R.id.lazy_list_view);
        LoggedInApp.waitFor(() -> files.getAdapter().getItemCount() > 0);
        files.measure(0, 0);
        files.layout(0, 0, 720, 1600);
        // the export is the list's newest row, made from the posted course, and its sheet downloads as the stand-in serves it
        String name = ((TextView) files.getChildAt(0).findViewById(R.id.file_name_tv)).getText().toString();
        assertTrue(name, name.contains("接种后护理"));
        // Clicking download leads to a DAO record for the file name. Waiting on that record means
        // the file has been saved before its path is read.
        files.getChildAt(0).findViewById(R.id.download_btn).performClick();
        DownloadFileDao dao = DoctorDatabase.getInstance().downloadFileDao();
        LoggedInApp.waitFor(() -> dao.getAll().stream().anyMatch(f -> f.getFileName().equals(name)));
        String saved = dao.getAll().stream().filter(f -> f.getFileName().equals(name)).findFirst().get().getLocalPath();
        assertTrue(saved.endsWith(".xls") && new String(Files.readAllBytes(new File(saved).toPath()), StandardCharsets.UTF_8).contains("接种后护理"));
        // The list is laid out again so the row rebinds after the download and its button shows
        // 查看.
        files.layout(0, 0, 720, 1600);
        assertEquals("查看", ((TextView) files.getChildAt(0).findViewById(R.id.download_btn)).getText().toString());
    }

    @Test
    public void sheetDeletedFromTheDeviceIsOfferedForDownloadAgain() throws Exception {
        // The sheet must already be in the backend's list; the row helper throws AssertionError if
        // no laid-out row shows it.
        String name = "妈妈班统计_2024-05.xls";
        ManageDownloadsActivity downloads = Robolectric.buildActivity(ManageDownloadsActivity.class).setup().get();
        Tap.on(row(downloads, name), "下载");
        DownloadFileDao dao = DoctorDatabase.getInstance().downloadFileDao();
        LoggedInApp.waitFor(() -> dao.getAll().stream().anyMatch(f -> f.getFileName().equals(name)));
        String saved = dao.getAll().stream().filter(f -> f.getFileName().equals(name)).findFirst().get().getLocalPath();
        // The file is removed from the device while the DAO keeps its record, which is the case
        // the rest of the test covers.
        assertTrue(new File(saved).delete());

        // the user opens the sheet he has deleted: he is told so, and the row offers the download again, also on the next visit
        Tap.on(row(downloads, name), "查看");
        assertEquals("文件已被删除，请重新下载", ShadowToast.getTextOfLatestToast());
        assertNotNull(Tap.shown(row(downloads, name), "下载"));
        // A fresh screen must also offer the download again, so the deleted state has to survive
        // beyond the first screen's adapter.
        ManageDownloadsActivity again = Robolectric.buildActivity(ManageDownloadsActivity.class).setup().get();
        assertNotNull(Tap.shown(row(again, name), "下载"));
    }

    /** The laid-out row of the named file. */
    private static View row(ManageDownloadsActivity downloads, String name) throws InterruptedException {
        RecyclerView files = downloads.findViewById(R.id.lazy_list_view);
        LoggedInApp.waitFor(() -> files.getAdapter().getItemCount() > 0);
        files.measure(0, 0);
        files.layout(0, 0, 720, 1600);
        // Only rows that fit within the 720 × 1600 layout are children, so a file further down the
        // list is not found.
        for (int i = 0; i < files.getChildCount(); i++) {
            if (Tap.shown(files.getChildAt(i), name) != null) {
                return files.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + name);
    }
}
