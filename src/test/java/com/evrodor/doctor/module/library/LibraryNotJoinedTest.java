package com.evrodor.doctor.module.library;

import static run.LoggedInApp.settle;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.evrodor.doctor.module.library.ui.LibraryHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;

/** J44: a certified doctor of the clinic who has not joined it (the stand-in's doctor 3) reads its admin's name and is offered to apply. */
@RunWith(RobolectricTestRunner.class)
public class LibraryNotJoinedTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(3);

    @Test
    public void doctorNotInTheClinicIsOfferedToApply() throws Exception {
        app.loadDoctor();
        Activity library = Robolectric.buildActivity(LibraryHomeActivity.class).setup().get();
        settle(3000);
        View screen = library.getWindow().getDecorView();
        assertNotNull(run.Tap.shown(screen, "您尚未加入门诊，请联系王管理"));
        run.Tap.on(screen, "申请加入");
        assertNotNull(LoggedInApp.nextStarted(library));
    }
}
