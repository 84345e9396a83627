/*
 * Exercises three shared widgets on a Robolectric activity. BottomListDialog must report a tapped
 * item's index once, even when the item is tapped twice. NoHeaderLazyListAdapter must request one
 * page at a time and stop once a page returns fewer items than the page size. EmptyView must show
 * its status text. findText walks a view tree to find a widget by its label.
 */
package com.evrodor.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.application.EvrodorApp;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.common.widget.list.NoHeaderLazyListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog6.BottomListDialog;

/** The shared widgets: a common dialog's item callback, the lazy list's paging, the empty view's text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EvrodorApp.class)
public class SharedWidgetsTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bottomListDialogReportsTheTappedItemOnce() {
        BottomListDialog dialog = new BottomListDialog(activity);
        dialog.setItems(Arrays.asList(new BottomListDialog.ItemBuilder("拍照").build(),
                new BottomListDialog.ItemBuilder("相册").build()));
        List<Integer> clicked = new ArrayList<>();
        // The listener is assigned straight to the field and records every index it receives.
        dialog.itemClickListener = (d, item, index) -> clicked.add(index);
        dialog.show();
        // Idling runs the work that show() posted before the dialog is inspected.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        TextView album = findText(dialog.container, "相册");
        album.performClick();
        // The second tap checks that a single item is reported only once.
        album.performClick();

        // Index 1 is 相册, the second of the two items.
        assertEquals(Arrays.asList(1), clicked);

    }

    @Test
    public void lazyListAsksForTheNextPageAndStopsAfterAShortPage() {
        List<Integer> requested = new ArrayList<>();
        Adapter adapter = new Adapter();
        // With a page size of 2, a result of two items lets paging go on, and fewer items ends it.
        adapter.setPageSize(2);
        adapter.setLoadRequestListener((type, page, size) -> requested.add(page));

        // Trace: page 1 is requested and the second loadMore is ignored while it is pending. Two
        // items arrive, and page 2 is then requested. One item arrives, which makes 3 in all, and
        // since 1 < 2 there is no more data.
        adapter.loadMore();
        adapter.loadMore(); // in flight: not asked twice
        adapter.dispatchLoadResult(LoadType.lazy, Arrays.asList("a", "b"));
        adapter.loadMore();
        assertFalse(adapter.isNoMoreData());
        adapter.dispatchLoadResult(LoadType.lazy, Arrays.asList("c"));

        assertEquals(Arrays.asList(1, 2), requested);
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.isNoMoreData()); // a short page ends the paging
    }

    @Test
    public void emptyViewShowsItsStatusText() {
        EmptyView emptyView = new EmptyView(activity);
        emptyView.setEmptyStatus("暂无数据");
        assertEquals(View.VISIBLE, emptyView.emptyStateView.getVisibility());
        assertEquals(View.VISIBLE, findText(emptyView, "暂无数据").getVisibility());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text, or null when none
     * does. The callers here dereference the result directly.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Minimal subclass so the adapter can be created; its rows are plain TextViews and binding
     * does nothing, because the test only counts items and load requests.
     */
    static class Adapter extends NoHeaderLazyListAdapter<RecyclerView.ViewHolder, String> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
