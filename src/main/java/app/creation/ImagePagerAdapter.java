/*
 * Pager adapter that shows one remote image per URL in a carousel and reuses its page views.
 * destroyItem puts removed pages into a queue, and instantiateItem takes from that queue before
 * inflating a new page. The image view is kept in the page's tag, so a reused page needs no
 * lookup. Every tap is tracked and then forwarded to the single click listener, which receives no
 * position.
 */
package app.creation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 轮播图适配器
 */
public class ImagePagerAdapter extends PagerAdapter {
    /**
     * The adapter owns this copy of the URLs; setImages replaces its contents and does not keep
     * the caller's list.
     */
    public final List<String> images = new ArrayList<>();
    /**
     * Pages removed by destroyItem wait here and are reused first-in first-out by instantiateItem.
     */
    public final Queue<View> recycledViews = new LinkedList<>();

    public OnImageClickListener listener;

    public void clearImages() {
        this.images.clear();
        this.notifyDataSetChanged();
    }

    public void setImages(List<String> images) {
        // A null list is ignored and leaves the current images in place; call clearImages to empty
        // the carousel.
        if (images != null) {
            this.images.clear();
            this.images.addAll(images);
            this.notifyDataSetChanged();
        }
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as removed, so the ViewPager drops stale pages after clearImages
        // and binds the shown pages again with the new images after setImages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageViewHolder holder;
        View itemView;
        if (recycledViews.size() == 0) {
            itemView = View.inflate(container.getContext(), R.layout.view_image, null);
            holder = new ImageViewHolder();
            holder.image = itemView.findViewById(R.id.riv_image);
            itemView.setTag(holder);
        } else {
            itemView = recycledViews.poll();
            holder = (ImageViewHolder) itemView.getTag();
        }

        String imageUrl = images.get(position);
        holder.image.setImageUri(imageUrl);

        container.addView(itemView);
        // The listener is set again on every bind, replacing the one from the view's previous use.
        // It reads the listener field at tap time, so a later setListener still applies.
        itemView.setOnClickListener(
            new View.OnClickListener() {
                @TrackClick
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewOnClick(v);
                    if (listener != null) {
                        listener.onImageClick();
                    }
                }
            });

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = ((View) object);
        container.removeView(view);
        recycledViews.offer(view);
    }

    public interface OnImageClickListener {
        void onImageClick();
    }

    public static class ImageViewHolder {
        public RemoteImageView image;
    }
}
