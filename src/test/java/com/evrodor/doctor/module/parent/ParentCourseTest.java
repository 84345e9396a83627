/*
 * Checks the parent-class entry in two ways, each under a LoggedInApp rule built for user 7 whose
 * backend records every request. The first test stores user 7 with the parent class opened and
 * starts the course home. It then expects a jump-info request of type 10 and the returned page
 * loaded into the web view. The second test starts the creation home and waits for the open-up
 * offer, then checks the tab layout. It taps the offer and expects the open request and a dialog
 * nested inside the authorize fragment.
 */
package com.evrodor.doctor.module.parent;

import static run.LoggedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.database.entity.UserExtEntity;
import com.evrodor.doctor.module.creation.ui.activity.CreationHomeActivity;
import com.evrodor.doctor.module.parent.ui.activity.ParentCourseHomeActivity;
import com.evrodor.doctor.module.parent.ui.fragment.ParentCourseAuthorizeFragment;

import androidx.fragment.app.Fragment;

import api2.UserRepository;
import app.session.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;
import run.Tap;

/** J45: the parent class opens the course page the jump request names, or the open-up page for a doctor who has not opened it. */
@RunWith(RobolectricTestRunner.class)
public class ParentCourseTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    /**
     * Writes the user and its extension into the repository before setting the session, so any
     * screen that reads either one finds user 7 with the given flag. The token and id match the
     * number the rule was built with.
     */
    private static void login(boolean openParentClass) {
        UserEntity user = new UserEntity();
        user.userId = 7;
        UserExtEntity ext = new UserExtEntity();
        ext.openParentClass = openParentClass;
        UserRepository.getInstance().saveUser(user);
        UserRepository.getInstance().saveUserExt(user, ext);
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
    }

    @Test
    public void openedParentClassLoadsTheJumpPage() throws Exception {
        login(true);
        ParentCourseHomeActivity home = Robolectric.buildActivity(ParentCourseHomeActivity.class).setup().get();
        // Lets the jump-info call and its answer complete before the requests and the web view are
        // read. The expected URL is built from the backend's base URL, so it follows whatever that
        // endpoint returns.
        settle(2000);
        assertTrue(app.backend.requests().stream().anyMatch(r ->
                r.path().equals("hm/app/course/getJumpInfo") && r.body().contains("\"type\":10")));
        WebView web = home.findViewById(R.id.web_view);
        assertEquals(app.backend.baseUrl() + "files/parent-class.html", shadowOf(web).getLastLoadedUrl());
    }

    /** 妈妈班 of a clinic member (the stand-in's doctor 7) shows the parent class first; not yet opened, it offers 开通家长课堂. */
    @Test
    public void memberWithTheParentClassUnopenedOpensIt() throws Exception {
        // Unlike the first test, login is not called here, so the extension flag is whatever the
        // rule leaves, and the screen is expected to offer opening.
        CreationHomeActivity home = Robolectric.buildActivity(CreationHomeActivity.class).setup().get();
        LoggedInApp.waitFor(() -> Tap.shown(home.getWindow().getDecorView(), "开通家长课堂") != null);
        assertTrue(Tap.shown(home.getWindow().getDecorView(), "秒懂妈妈班") != null);
        settle(100); // the two tab titles spread over the width: 科普作品 stands in the right half, clear of 秒懂妈妈班
        int[] works = new int[2];
        Tap.shown(home.getWindow().getDecorView(), "科普作品").getLocationInWindow(works);
        // getWidth() / 2 is integer division, so for a width of 720 the label's x must be at least
        // 360.
        assertTrue(works[0] >= home.getWindow().getDecorView().getWidth() / 2);
        // The authorize fragment is searched for one level down, among each top-level fragment's
        // children, because the home hosts it in a nested manager. orElseThrow fails the test if
        // it is absent.
        Fragment shown = home.getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof ParentCourseAuthorizeFragment).findFirst().orElseThrow();

        Tap.on(home.getWindow().getDecorView(), "开通家长课堂");
        // The open reply is detected by the authorize fragment gaining a child fragment, the
        // dialog it shows after opening.
        LoggedInApp.waitFor(() -> !shown.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/openParentClass")));
        assertFalse(shown.getChildFragmentManager().getFragments().isEmpty()); // opened: the follow-up dialog shows
    }
}
