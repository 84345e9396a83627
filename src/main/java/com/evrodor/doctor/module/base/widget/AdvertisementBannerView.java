/*
 * Shows a looping, auto-playing pager of advertisement images with a dot indicator, and reports
 * impressions and clicks to the ad tracker. setAdvertisementList copies the ads into the inner
 * adapter and sets up the indicator. The adapter inflates or reuses page views, binds image, tag
 * and position, and sends clicks to the ad's jump URL; inside MainActivity the jump first goes
 * through a certificate permission check. Page selection and setExposed both run onExpose, which
 * records a show for the current page only while autoPlaying is true. Style setters take effect
 * only for pages built, or lists set, after they are called.
 */
package com.evrodor.doctor.module.base.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.access.CertAccess;
import app.access.NavPermissionChecker;
import app.advertisement2.AdTracker;
import app.media.PageRouter;

import tracking.ClickTracker;
import tracking.TrackClick;
import app.view.ContextUtils;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.ColorIndicator;
import com.evrodor.common.widget.LoopViewPager;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.TrackerView;
import com.evrodor.common.widget.Expandable;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Advertisement;
import com.evrodor.doctor.module.main.MainActivity;

import transform.CornerTransform;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

public class AdvertisementBannerView extends TrackerView implements ViewPager.OnPageChangeListener, Expandable {
    public AdvertisementBannerView(Context context) {
        super(context);
        initView();
    }

    public AdvertisementBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Keeps its own copy of the ads, separate from the outer advertisements field, plus a queue of
     * removed page views that instantiateItem reuses before inflating new ones.
     */
    public class AdvertisementPagerAdapter extends PagerAdapter implements View.OnClickListener {

        public final List<Advertisement> advertisements = new ArrayList<>();
        public final Queue<View> recycledViews = new LinkedList<>();

        /**
         * Returns null for an out-of-range index, so callers such as onExpose must check the
         * result.
         */
        public Advertisement getAdvertisement(int index) {
            if (index >= 0 && index < advertisements.size()) {
                return advertisements.get(index);
            }
            return null;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
            // Removed pages are queued for reuse rather than discarded.
            recycledViews.offer(view);
        }

        @Override
        public int getCount() {
            return advertisements.size();
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            AdvertisementPagerAdapter.ItemHolder holder;
            // Padding and the holder are set only when a view is first inflated, so a later
            // setItemPaddingLeftRight does not change recycled views.
            if (recycledViews.size() == 0) {
                view = View.inflate(container.getContext(), R.layout.home_banner_item, null);
                view.setPadding(itemPaddingLeftRight, 0, itemPaddingLeftRight, 0);
                holder = new AdvertisementPagerAdapter.ItemHolder();
                holder.shadowLayout = view.findViewById(R.id.shadow_layout);
                holder.image = view.findViewById(R.id.advertisement_img);
                holder.tagView = view.findViewById(R.id.ad_tag);
                view.setTag(holder);
            } else {
                view = recycledViews.poll();
                holder = (AdvertisementPagerAdapter.ItemHolder) view.getTag();
            }
            Advertisement advertisement = advertisements.get(position);
            // Transformation, image, listener and position are rebound on every call because a
            // recycled view still carries the previous page's values.
            holder.image.setTransformation(transformation);
            holder.image.loadUrl(advertisement.imgPath, -1);
            holder.image.setOnClickListener(this);
            // The tag lets the single shared click listener tell which ad was tapped.
            holder.image.setTag(R.id.position, position);
            if (!TextUtils.isEmpty(advertisement.tag)) {
                holder.tagView.setText(advertisement.tag);
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.tagView.setVisibility(View.GONE);
            }
            // A radius of 0, meaning setRadius was never called, leaves the tag background shape
            // as inflated.
            if (radius != 0) {
                holder.tagView.getShapeDrawableBuilder().setTopLeftRadius(radius).setBottomRightRadius(radius).intoBackground();
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page object is the view itself, so identity is the whole check.
            return view == o;
        }

        @TrackClick
        @Override
        public void onClick(View v) {
            ClickTracker.trackViewOnClick(v);
            // The tag is null on a view that instantiateItem never bound, and then the click does
            // nothing beyond tracking.
            Integer position = (Integer) v.getTag(R.id.position);
            if (position != null) {
                Advertisement advertisement = getAdvertisement(position);
                AdTracker.getInstance().trackClick(advertisement);
                Activity activity = ContextUtils.getActivity(v);
                if (activity == null || activity.getClass() != MainActivity.class) {
                    //非主页 不需要判定证书相关权限
                    PageRouter.openUrl(v.getContext(), advertisement.jumpUrl);
                } else {
                    // The jump runs in the callback, so it happens only if the checker invokes it.
                    NavPermissionChecker.checkNavPermission(v.getContext(), CertAccess.INSTANCE, () -> openAdvertisement(v, advertisement));
                }
                // The listener is told of the click straight away, whether or not the permission
                // callback has run yet.
                if (onItemChangedListener != null) {
                    onItemChangedListener.onItemClick(position, advertisement);
                }
            }
        }

        /**
         * Stored as the page view's tag so a recycled view can be rebound without new lookups.
         */
        public class ItemHolder {
            public RemoteImageView image;
            public View shadowLayout;
            public ShapeTextView tagView;
        }
    }

    private static void openAdvertisement(View v, Advertisement advert) {
        PageRouter.openUrl(v.getContext(), advert.jumpUrl);
    }

    public LoopViewPager pager;
    public ColorIndicator indicator;
    public AdvertisementBannerView.AdvertisementPagerAdapter adapter;
    public int itemPaddingLeftRight;
    /**
     * Both colours start from the same resource, so selected and unselected dots look alike until
     * the setters change them.
     */
    public int normalColor = getResources().getColor(R.color.blue_002d6d_alpha_16);
    public int selectedColor = getResources().getColor(R.color.blue_002d6d_alpha_16);
    public CornerTransform transformation;
    /**
     * Last list given to setAdvertisementList, used to skip equal updates and to hide the
     * indicator in onPageSelected when it is null.
     */
    public List<Advertisement> advertisements;
    /**
     * Mirrors the last setExposed value and gates impression tracking in onExpose.
     */
    public boolean autoPlaying;
    public int radius;

    @Override
    public void onExpose() {
        super.onExpose();
        // No show is recorded while hidden or before a list has created the adapter.
        if (autoPlaying && null != adapter && null != pager) {
            int index = pager.getCurrentItem();
            Advertisement advertisement = adapter.getAdvertisement(index);
            if (null != advertisement) {
                AdTracker.getInstance().trackShow(advertisement, this);
                if (onItemChangedListener != null) {
                    onItemChangedListener.onItemSelected(index, advertisement);
                }
            }
        }
    }

    @Override
    public void setExposed(boolean exposed) {
        // pager is never null here because initView sets it from both constructors.
        autoPlaying = exposed;
        if (exposed) {
            pager.resumeAutoPlay();
            // Becoming visible reports the page already on screen, since no page change will fire
            // for it.
            onExpose();
        } else {
            pager.stopAutoPlay();
        }
    }

    public final void initView() {
        // Inflates the banner layout into this view itself, then registers this view as page
        // listener so onPageSelected drives the indicator.
        inflate(getContext(), R.layout.advert_banner_view, this);
        itemPaddingLeftRight = getResources().getDimensionPixelSize(R.dimen.dp_20);
        pager = this.findViewById(R.id.lvp);
        indicator = this.findViewById(R.id.indicator);
        pager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // INVISIBLE keeps the indicator's space, unlike the GONE used for single-ad lists.
        if (null == advertisements) {
            indicator.setVisibility(INVISIBLE);
        } else {
            indicator.setSelectedIndex(position);
            indicator.setVisibility(VISIBLE);
        }
        // Each newly selected page is reported as shown through onExpose.
        onExpose();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void resumeAutoPlay() {
        pager.resumeAutoPlay();
    }

    public void setAdvertisementList(List<Advertisement> advertisementList) {
        // List equality compares elements, so an equal list, or null after null, skips the rebuild
        // entirely.
        if (Objects.equals(advertisements, advertisementList)) {
            return;
        }
        pager.setBoundaryCaching(true);
        // A null or empty list leaves the adapter and pager showing the old pages, though the
        // field below still stores it.
        if (null != advertisementList && advertisementList.size() > 0) {
            if (null == adapter) {
                adapter = new AdvertisementBannerView.AdvertisementPagerAdapter();
            }
            adapter.advertisements.clear();
            adapter.advertisements.addAll(advertisementList);
            // Setting the adapter again makes the pager rebuild its pages from the fresh copy.
            pager.setAdapter(adapter);

            int size;
            if (adapter.advertisements == null) {
                size = 0;
            } else {
                size = adapter.advertisements.size();
            }
            // Dots appear only for two or more ads, e.g. three ads give three dots; one ad hides
            // the indicator.
            if (size > 1) {
                indicator.setIndicatorNum(size);
                indicator.setIndicatorLongRect(true);
                indicator.setIndicatorSize(ResUtils.getDimenPixelSize(R.dimen.dp_8));
                indicator.setIndicatorPadding(ResUtils.getDimenPixelSize(R.dimen.dp_8));
                indicator.setIndicatorRectWidth(ResUtils.getDimenPixelSize(R.dimen.dp_12));
                indicator.setNormalColor(normalColor);
                indicator.setSelectedColor(selectedColor);
                indicator.setVisibility(VISIBLE);
            } else {
                indicator.setVisibility(GONE);
            }
        }
        this.advertisements = advertisementList;
    }

    /**
     * 根据宽高比设置高度
     *
     * @param ratio 比率
     */
    public void setHeightDimensionRatio(float ratio) {
        // If no WindowManager is found the metrics stay zero and the width term is 0.
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        int paddingWith = getResources().getDimensionPixelSize(R.dimen.dp_40);
        // Height is (screen width minus dp_40) times ratio, e.g. a 1080 px screen with dp_40 at
        // 120 px and ratio 0.5 gives 480 px.
        int height = (int) ((outMetrics.widthPixels - paddingWith) * ratio);
        // Layout params must already exist, so call this after the view has been added to a
        // parent.
        ViewGroup.LayoutParams p = getLayoutParams();
        p.height = height;
        requestLayout();
    }

    public void setIndicatorNormalColor(int indicatorNormalColor) {
        // Stored only; applied the next time setAdvertisementList sets up the indicator.
        this.normalColor = indicatorNormalColor;
    }

    public void setIndicatorRectWidth(int w) {
        // Applied at once, but a later list of two or more ads resets the width to dp_12.
        this.indicator.setIndicatorRectWidth(w);
    }

    public void setIndicatorSelectedColor(int indicatorSelectedColor) {
        this.selectedColor = indicatorSelectedColor;
    }

    public void setItemPaddingLeftRight(int itemPaddingLeftRight) {
        // Only affects page views inflated after this call.
        this.itemPaddingLeftRight = itemPaddingLeftRight;
    }

    public OnItemChangedListener onItemChangedListener;

    public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }

    public void setRadius(@DimenRes int radiusId) {
        // Converts the dimension resource to pixels and builds the corner transform used for
        // images and tag corners on pages bound afterwards.
        radius = ResUtils.getDimenPixelSize(radiusId);
        transformation = new CornerTransform(radius, 0);
    }

    /**
     * onItemSelected comes from onExpose for each reported show; onItemClick follows each handled
     * tap.
     */
    public interface OnItemChangedListener {
        void onItemSelected(int position, Advertisement advertisement);

        void onItemClick(int position, Advertisement advertisement);
    }

}
