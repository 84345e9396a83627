/*
 * Checks the library home screen and its course search under Robolectric for the rule's user 7,
 * whose doctor is loaded before each test. The first test counts two recommended combos and three
 * courses and checks that four labels fit on the screen. It then checks that tapping 更多 or a
 * course starts ComboListActivity or WebActivity, the latter with the course page's URL. The
 * second test opens search from the intent the home screen started and checks the box's place. It
 * types a keyword and expects a courseList request and a single result. Two helpers unwrap the
 * lazy list's course adapter and read a view's top in the window.
 */
package com.evrodor.doctor.module.library;

import static run.LoggedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.WebActivity;
import com.evrodor.doctor.module.library.ui.ComboListActivity;
import com.evrodor.doctor.module.library.ui.LibraryHomeActivity;
import com.evrodor.doctor.module.library.ui.SearchLibraryActivity;

import androidx.recyclerview.widget.RecyclerView;

import courseadapter.CourseAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;

/** J44: the hospital science library lists recommended combos and courses for the stand-in's clinic member (doctor 7), opens a course's page, and searches courses. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Before
    public void loadDoctor() throws Exception {
        // Runs before every test, so both home-screen builds start with the doctor already loaded.
        app.loadDoctor();
    }

    private static CourseAdapter courses(Activity activity) {
        // LazyListView wraps the real adapter, so the wrapped one is fetched and cast; both the
        // home and search screens use the lazy_list id for it.
        return (CourseAdapter) ((LazyListView) activity.findViewById(R.id.lazy_list)).getAdapterWrapper().getWrappedAdapter();
    }

    /**
     * Only the y value of the window position is kept, for comparing which view stands higher.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void libraryShowsCombosAndCourses() throws Exception {
        Activity library = Robolectric.buildActivity(LibraryHomeActivity.class).setup().get();
        // Gives the combo, course and tag requests time to answer before anything is counted.
        settle(3000);
        RecyclerView combos = library.findViewById(R.id.recommend_combo_list);
        assertEquals(2, combos.getAdapter().getItemCount());
        assertEquals(3, courses(library).getItemCount());
        // getItem(1) is the second of the three courses.
        assertEquals("宝宝发热怎么办", courses(library).getItem(1).title);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("hm/app/library/tagList")));
        View screen = library.getWindow().getDecorView();
        for (String shown : new String[]{"推荐套餐", "新手爸妈必修课", "区域", "接种前后注意事项"}) {
            View view = run.Tap.shown(screen, shown);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Each label must have a height and end within the screen. For example, a top of 1200
            // and a height of 100 fail on a 1280-high screen.
            assertTrue(shown, view.getHeight() > 0 && at[1] + view.getHeight() <= screen.getHeight());
        }
        run.Tap.on(screen, "更多");
        assertEquals(ComboListActivity.class.getName(), LoggedInApp.nextStarted(library).getComponent().getClassName());
        run.Tap.on(screen, "宝宝发热怎么办"); // a course opens the page that the stand-in serves
        Intent page = LoggedInApp.nextStarted(library);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is the backend's base URL joined with the course file path, carried in the
        // html_Url extra.
        assertEquals(app.backend.baseUrl() + "files/course-2002.html", page.getStringExtra("html_Url"));
    }

    @Test
    public void searchFromTheLibrarySendsTheKeywordTypedInItsBox() throws Exception {
        Activity library = Robolectric.buildActivity(LibraryHomeActivity.class).setup().get();
        settle(1000);
        // The tap only records an intent; the search screen is then built from that intent.
        run.Tap.on(library.getWindow().getDecorView(), "搜索");
        Intent opened = LoggedInApp.nextStarted(library);
        Activity search = Robolectric.buildActivity(SearchLibraryActivity.class, opened).setup().get();
        settle(200);
        View screen = search.getWindow().getDecorView();
        // the box (by its hint) and its button stand above the results; the button reads 取消 until words are typed
        TextView box = (TextView) run.Tap.shown(screen, search.getString(R.string.lib_search_hint));
        View button = run.Tap.shown(screen, search.getString(R.string.cancel));
        // The button's top above the box's bottom puts it in the box's row, while the box must end
        // above the results list.
        assertTrue(top(box) + box.getHeight() <= top(search.findViewById(R.id.lazy_list)) && top(button) < top(box) + box.getHeight());
        box.setText("发热");
        // Once words are typed, the button reads search instead of cancel, and tapping it sends
        // the keyword.
        run.Tap.on(screen, search.getString(R.string.search));
        settle(2000);
        assertTrue(app.backend.requests().stream().anyMatch(r ->
                r.path().equals("hm/app/library/courseList") && r.body().contains("发热")));
        assertEquals(1, courses(search).getItemCount()); // the stand-in answers the courses whose title holds the keyword
        assertFalse(search.findViewById(R.id.empty_view).isShown()); // the found course is not covered
    }
}
