package com.evrodor.doctor.module.library;

import static run.LoggedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.database.entity.UserExtEntity;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.library.ui.ComboListActivity;
import com.evrodor.doctor.module.library.ui.LibraryHomeActivity;
import com.evrodor.doctor.module.library.ui.SearchLibraryActivity;

import androidx.recyclerview.widget.RecyclerView;

import api2.UserRepository;
import app.session.UserSession;
import courseadapter.CourseAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import run.LoggedInApp;

/** J44: the hospital science library lists recommended combos and courses from the backend, and searches courses. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Before
    public void setUp() throws Exception {
        // A certified doctor who has joined a hospital whose entry has passed.
        UserEntity user = new UserEntity();
        user.userId = 7;
        UserExtEntity ext = new UserExtEntity();
        ext.userId = 7;
        ext.certLevel = 2;
        UserHospitalInfoEntity hospital = new UserHospitalInfoEntity();
        hospital.userId = 7;
        hospital.hospitalId = 2001;
        hospital.joinState = 2;
        UserRepository.getInstance().saveUser(user);
        UserRepository.getInstance().saveUserExt(user, ext);
        UserRepository.getInstance().saveUserHospitalInfos(user, Collections.singletonList(hospital));
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
        app.backend.respond("user/getInfo", "{\"code\":\"00000\",\"data\":null}");
        app.backend.respond("user/hospital/entryInfo", "{\"code\":\"00000\",\"data\":{\"entryStatus\":6}}");
    }

    private static CourseAdapter courses(Activity activity) {
        return (CourseAdapter) ((LazyListView) activity.findViewById(R.id.lazy_list)).getAdapterWrapper().getWrappedAdapter();
    }

    @Test
    public void libraryShowsCombosAndCourses() throws Exception {
        Activity library = Robolectric.buildActivity(LibraryHomeActivity.class).setup().get();
        settle(3000);
        RecyclerView combos = library.findViewById(R.id.recommend_combo_list);
        assertEquals(2, combos.getAdapter().getItemCount());
        assertEquals(3, courses(library).getItemCount());
        assertEquals("宝宝发热怎么办", courses(library).getItem(1).title);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("hm/app/library/tagList")));
        LoggedInApp.findText(library.getWindow().getDecorView(), "更多").performClick();
        assertEquals(ComboListActivity.class.getName(), LoggedInApp.nextStarted(library).getComponent().getClassName());
    }

    @Test
    public void searchSendsTheKeyword() throws Exception {
        Activity search = Robolectric.buildActivity(SearchLibraryActivity.class).setup().get();
        ((SearchLibraryActivity) search).searchListener.onSearch("发热");
        settle(2000);
        assertTrue(app.backend.requests().stream().anyMatch(r ->
                r.path().equals("hm/app/library/courseList") && r.body().contains("发热")));
        assertEquals(1, courses(search).getItemCount()); // the stand-in answers the courses whose title holds the keyword
    }
}
