/*
 * Rotates a list of text adverts, each with an icon and a title, through an AdapterViewFlipper
 * that slides each item up and fades it. setData installs an adapter over the list; the adapter
 * binds each item, reports a show for it and wires its title to open the advert's link with click
 * reporting. onExpose, driven by the TrackerView base, reports a show for the displayed advert on
 * every exposure after the first.
 */
package com.evrodor.doctor.module.cynelin.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.TrackerView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Advertisement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

import app.advertisement2.AdTracker;
import app.media.PageRouter;

public class NoticeAdvertView extends TrackerView {

    public final AdapterViewFlipper flipper;
    public AdvertAdapter adapter;
    /**
     * The first onExpose clears this flag and reports nothing, since getView already reports each
     * advert as it is bound.
     */
    public boolean firstShow = true;

    public NoticeAdvertView(@NonNull Context context) {
        this(context, null);
    }

    public NoticeAdvertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeAdvertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cynelin_notice_advert_view, this);

        flipper = findViewById(R.id.view_flipper);
        setupAnimations();
    }

    @Override
    public void onExpose() {
        super.onExpose();
        if (adapter != null) {
            if (!firstShow) {
                // This runs only after setData has installed an adapter; getItem returns null for
                // an index outside the list.
                int displayedChild = flipper.getDisplayedChild();
                Advertisement advertisement = adapter.getItem(displayedChild);
                // 上报显示
                AdTracker.getInstance().trackShow(advertisement, this);
            }
        }
        if (firstShow) {
            firstShow = false;
        }
    }

    public final void setupAnimations() {
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

        // Incoming items rise from this distance below their place while fading in, and outgoing
        // ones rise the same distance above while fading out, both speeding up under
        // AccelerateInterpolator.
        int distance = getResources().getDimensionPixelSize(R.dimen.dp_40);

        PropertyValuesHolder inTranslateY = PropertyValuesHolder.ofFloat("translationY", distance, 0);
        PropertyValuesHolder inAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        ObjectAnimator inAnimator = ObjectAnimator.ofPropertyValuesHolder(flipper, inTranslateY, inAlpha);
        inAnimator.setInterpolator(accelerateInterpolator);


        PropertyValuesHolder outTranslateY = PropertyValuesHolder.ofFloat("translationY", 0, -distance);
        PropertyValuesHolder outAlpha = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        ObjectAnimator outAnimator = ObjectAnimator.ofPropertyValuesHolder(flipper, outTranslateY, outAlpha);
        outAnimator.setInterpolator(accelerateInterpolator);

        // Each advert stays in view for 3000 ms between flips.
        flipper.setFlipInterval(3000);
        flipper.setInAnimation(inAnimator);
        flipper.setOutAnimation(outAnimator);
    }

    /**
     * A null or empty list is ignored, and any previous adapter stays in place.
     */
    public void setData(List<Advertisement> data) {
        if (data != null && data.size() > 0) {
            adapter = new AdvertAdapter(data);
            flipper.setAdapter(adapter);
        }
    }

    public class AdvertAdapter extends BaseAdapter {

        public List<Advertisement> items;

        public AdvertAdapter(List<Advertisement> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Advertisement getItem(int i) {
            return items != null && i >= 0 && i < items.size() ? items.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled view keeps its ViewHolder in its tag, so the view lookups run once per
            // inflated view; inflating with a null parent means the item layout root's layout
            // params are not applied.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_adv, null);
                view.setTag(new ViewHolder(view));
            }

            Advertisement advertisement = getItem(i);
            // 上报显示
            AdTracker.getInstance().trackShow(advertisement, view);

            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.icon.setImageUri(advertisement.imgPath);
            viewHolder.title.setText(advertisement.title);
            // The lambda captures this binding's advert, so a recycled view opens the advert it
            // currently shows.
            viewHolder.title.setOnClickListener(v -> onAdClick(advertisement, v));
            return view;
        }

        @TrackClick
        public static void onAdClick(Advertisement advertisement, View v) {
            ClickTracker.trackViewOnClick(v);
            // For adverts without a jump URL, only the view click is recorded; the ad click report
            // and the navigation always happen together.
            if (!TextUtils.isEmpty(advertisement.jumpUrl)) {
                // 上报点击
                AdTracker.getInstance().trackClick(advertisement);
                PageRouter.openUrl(v.getContext(), advertisement.jumpUrl);
            }
        }
    }
    
    public static class ViewHolder {
        public RemoteImageView icon;
        public TextView title;

        /**
         * Looks up the icon and text views once for each inflated item view.
         */
        public ViewHolder(View itemView) {
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.text);
        }
    }
}
