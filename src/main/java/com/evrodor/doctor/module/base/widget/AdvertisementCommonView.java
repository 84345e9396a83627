/*
 * Banner carousel: a looping pager whose pages come from a caller-supplied PageAdapter, with a dot
 * indicator for position. Callers must call setPageAdapter before setDataList, which copies the
 * list into the adapter, reattaches it and sizes the indicator. Each page selection updates the
 * indicator. Only while autoPlay is on, as set through onVisibilityChanged, it also reports the
 * current position and item to the listener. The adapter queues removed page views and reuses them
 * with their holders.
 */
package com.evrodor.doctor.module.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrodor.doctor.R;

import com.shared.base.util.ResUtil;
import com.shared.common.ui.core.visibility.VisibilityAware;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AdvertisementCommonView extends FrameLayout implements ViewPager.OnPageChangeListener, VisibilityAware {

    private LoopViewPager pager;
    private ColorIndicator indicator;

    private PageAdapter pageAdapter;
    private boolean autoPlay;
    private OnItemChangedListener itemChangedListener;

    /**
     * Holds the last list passed to setDataList; when it is null, page selection hides the
     * indicator.
     */
    private List<Object> advertisementList;

    public static class PageHolder {
        public View view;

        public PageHolder(View v) {
            view = v;
        }
    }

    public AdvertisementCommonView(Context context) {
        super(context);
        initView();
    }

    public AdvertisementCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.advert_banner_view, this);
        pager = findViewById(R.id.lvp);
        indicator = findViewById(R.id.indicator);

        pager.addOnPageChangeListener(this);
    }

    @Override
    public void onVisibilityChanged(boolean autoPlay) {
        // Stores the flag and, when it becomes true, reports the current item at once.
        if ((this.autoPlay = autoPlay) == true) {
            notifyCurrentItem();
        }
    }

    public void stopLoop() {
        pager.stopAutoScroll();
    }

    /**
     * Does nothing unless autoPlay is on and the listener, adapter and pager are all set; an
     * out-of-range position gives null from getItem and is skipped too.
     */
    public void notifyCurrentItem() {
        if (!autoPlay) {
            return;
        }
        if (itemChangedListener == null) {
            return;
        }
        if (pageAdapter == null) {
            return;
        }
        if (pager == null) {
            return;
        }
        final int currentItem = pager.getCurrentItem();
        final Object data = pageAdapter.getItem(currentItem);
        if (data == null) {
            return;
        }
        itemChangedListener.onItemChanged(currentItem, data);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (advertisementList == null) {
            indicator.setVisibility(INVISIBLE);
        } else {
            indicator.selectIndicator(position);
            indicator.setVisibility(VISIBLE);
        }

        notifyCurrentItem();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setDataList(List list) {
        // Called before the checks, so it applies even for a null or empty list.
        pager.setBoundaryCaching(true);
        // With a null or empty list, or no adapter yet, the pages stay as they were, but the
        // stored list is still replaced.
        if (list != null && list.size() > 0) {
            if (pageAdapter != null) {
                PageAdapter.getItems(pageAdapter).clear();
                PageAdapter.getItems(pageAdapter).addAll(list);
                pager.setAdapter(pageAdapter);
                // Dots appear only with two or more items: 3 items give 3 dots, and 1 item hides
                // the indicator.
                final int count = PageAdapter.getItems(pageAdapter) == null ? 0 : PageAdapter.getItems(pageAdapter).size();
                if (count > 1) {
                    indicator.setIndicatorNum(count);
                    indicator.setIndicatorLongRect(false);
                    indicator.setIndicatorSize(ResUtil.getDimen(R.dimen.dp_12));
                    indicator.setIndicatorPadding(ResUtil.getDimen(R.dimen.dp_20));
                    indicator.setNormalColor(0xffebebeb);
                    indicator.setSelectedColor(0xff46bb8e);
                    indicator.setVisibility(VISIBLE);
                } else {
                    indicator.setVisibility(GONE);
                }
            }
        }
        this.advertisementList = list;
    }

    public void setOnItemChangedListener(OnItemChangedListener itemChangedListener) {
        this.itemChangedListener = itemChangedListener;
    }

    public void setPageAdapter(PageAdapter pageAdapter) {
        this.pageAdapter = pageAdapter;
    }

    public interface OnItemChangedListener {
        void onItemChanged(int position, Object item);
    }

    public abstract static class PageAdapter<T> extends PagerAdapter {
        private final List<T> items = new ArrayList<>();
        private final Queue<View> recycledViews = new LinkedList<>();

        /**
         * Static accessor that lets the outer view replace the private item list in place.
         */
        public static List getItems(PageAdapter adapter) {
            return adapter.items;
        }

        /**
         * Returns null for any position outside 0..size-1 instead of throwing.
         */
        public T getItem(int position) {
            if (position < 0 || position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public abstract void bindView(PageHolder holder, T entity, int position);

        public abstract PageHolder createHolder(Context context, int position);

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
            // Removed views are queued so that instantiateItem can reuse them instead of
            // discarding them.
            recycledViews.offer(view);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final View view;
            final PageHolder holder;
            // reuse a recycled page view when one is available
            if (recycledViews.size() == 0) {
                // A fresh holder is stored in the view's tag, which the reuse branch reads back; a
                // recycled view keeps the holder from its first creation, so createHolder's
                // position argument reflects only that first use.
                holder = createHolder(container.getContext(), position);
                view = holder.view;
                view.setTag(holder);
            } else {
                view = recycledViews.poll();
                holder = (PageHolder) view.getTag();
            }
            container.addView(view);
            // Binding runs on every instantiation, new or recycled, so bindView must reset all
            // page content.
            bindView(holder, items.get(position), position);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by the view itself, matching the view that instantiateItem returns.
            return view == object;
        }
    }
}
