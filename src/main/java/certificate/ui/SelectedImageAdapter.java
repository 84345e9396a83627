/*
 * Shows picked certificate photos followed by an add tile, each photo stored as an OptionalAmount
 * whose label holds its local path or URL. The public mutators edit the backing list, refresh the
 * view and then report the list through OnImageChangedListener. currentMaxCount caps the rows and
 * turning editing off shrinks it to the photo count, which hides the add tile. Clicks on the add
 * tile, a photo or its close button all arrive at onClick, which tells them apart by view id.
 */
package certificate.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;
import app.license.OptionalAmount;
import app.util3.ToastUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.photopicker.PhotoPreviewActivity;

import photopicker.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 证件照片选择适配器
 */
public class SelectedImageAdapter extends ItemListAdapter<RecyclerView.ViewHolder, OptionalAmount> implements View.OnClickListener{

    /**
     * onAddClicked receives how many more photos fit, onImageRemoved the label removed with a
     * close button, and onImagesChanged the whole list after a change.
     */
    public interface OnImageChangedListener {

        void onAddClicked(int count);

        void onImageRemoved(String photoPath);

        void onImagesChanged(List<OptionalAmount> items);

        void onPreviewOpened();
    }

    /**
     * These are final fields with constant initializers, so they count as constants and can serve
     * as case labels in onCreateViewHolder.
     */
    public final int addType = 0;

    public final int imageType = 1;

    /**
     * maxCount is the cap set at construction; currentMaxCount is the cap in force, maxCount while
     * editable and the photo count otherwise.
     */
    public final int maxCount;

    public int currentMaxCount;

    public boolean editable = true;

    /**
     * Applied in onBindViewHolder; the setters below do not refresh, so a new color shows on the
     * next bind.
     */
    @ColorInt
    public int tintColor = Color.WHITE;

    public OnImageChangedListener listener;

    public SelectedImageAdapter(int maxCount) {
        super(null);
        this.maxCount = maxCount;
        this.currentMaxCount = maxCount;
    }

    /**
     * Appends after the existing photos without checking the cap; getItemCount never shows more
     * than currentMaxCount rows. A null list returns with no refresh or callback.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addPhotos(List<PhotoItem> photos) {
        if (photos == null) {
            return;
        }
        List<OptionalAmount> items = getItems();
        items.addAll(convertPhotos(photos));
        notifyDataSetChanged();
        if (listener != null) {
            listener.onImagesChanged(getItems());
        }
    }

    /**
     * The label is the photo's path (a local file or a url).
     */
    public final List<OptionalAmount> convertPhotos(List<PhotoItem> photos) {
        List<OptionalAmount> data = new ArrayList<>();
        if (photos != null) {
            for (PhotoItem photo : photos) {
                OptionalAmount imageItem = new OptionalAmount();
                imageItem.label = photo.path;
                data.add(imageItem);
            }
        }
        return data;
    }

    public final List<OptionalAmount> convertPaths(List<String> paths) {
        List<OptionalAmount> data = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                OptionalAmount imageItem = new OptionalAmount();
                // Null or empty paths become an empty label, so removeByPath can call equals on
                // every label made here.
                imageItem.label = TextUtils.isEmpty(path) ? "" : path;
                data.add(imageItem);
            }
        }
        return data;
    }


    public final int getPhotoCount() {
        return items != null ? items.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearPhotos() {
        List<OptionalAmount> items = getItems();
        items.removeAll(getItems());
        notifyDataSetChanged();
        if (listener != null) {
            listener.onImagesChanged(getItems());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removePhotoPath(String path) {
        removeByPath(path);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onImagesChanged(getItems());
        }
    }

    /**
     * Unlike the path-based removals, this announces only the removed position; an item that is
     * not found changes nothing.
     */
    public void removeItem(OptionalAmount item) {
        int pos = indexOfItem(item);
        if (pos != -1) {
            List<OptionalAmount> items = getItems();
            items.remove(pos);
            notifyItemRemoved(pos);
            // At the cap the row count stays: the add tile (or a photo past the cap) comes into the
            // last row.
            if (getPhotoCount() >= currentMaxCount - 1) {
                // With a cap of 9 and 9 photos, removing one leaves 8, and 8 >= 8 holds, so row 8
                // is announced as the add tile and the 9 rows stay 9. With 5 photos, 4 < 8, so
                // only the removal is announced and the rows go from 6 to 5.
                notifyItemInserted(currentMaxCount - 1);
            }
            if (listener != null) {
                listener.onImagesChanged(getItems());
            }
        }
    }

    /**
     * Each path removes at most its first match, so a path listed twice removes two equal entries;
     * one refresh and one callback cover the batch.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void removePhotoPaths(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        for (String path : paths) {
            removeByPath(path);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onImagesChanged(getItems());
        }
    }

    /**
     * Stops at the first matching label, so later duplicates stay; a null path matches nothing.
     */
    public final void removeByPath(String path) {
        List<OptionalAmount> items = getItems();
        if (items == null || items.isEmpty()) {
            return;
        }

        Iterator<OptionalAmount> iterator = items.iterator();
        while (iterator.hasNext()) {
            OptionalAmount item = iterator.next();
            if (item.label.equals(path)) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Locking freezes the cap at the photo count, so 4 photos with maxCount 9 show 4 rows instead
     * of 5; unlocking restores maxCount.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (editable) {
            currentMaxCount =  maxCount;
        } else {
            currentMaxCount = getPhotoCount();
        }
        notifyDataSetChanged();
    }

    public void setTintColor(@ColorInt int tintColor) {
        this.tintColor = tintColor;
    }

    public void setTintColorRes(@ColorRes int colorRes) {
        this.tintColor = ResUtils.getColor(colorRes);
    }

    public void setImageChangedListener(OnImageChangedListener listener) {
        this.listener = listener;
    }

    /**
     * While not editable, the cap is recomputed after replacing; without this, 5 new photos under
     * an old count of 3 would be cut to 3, and 2 would be followed by an add tile.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setPhotos(List<PhotoItem> photos) {
        List<OptionalAmount> data = convertPhotos(photos);
        replaceItems(data);
        if (!editable) {
            currentMaxCount = getPhotoCount();
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onImagesChanged(getItems());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPhotoPaths(List<String> paths) {
        List<OptionalAmount> data = convertPaths(paths);
        replaceItems(data);
        if (!editable) {
            currentMaxCount = getPhotoCount();
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onImagesChanged(getItems());
        }
    }

    /**
     * With a cap of 9: 0 photos give 1 row (the add tile), 8 give 9, and 9 or more stay at 9 with
     * no add tile.
     */
    @Override
    public int getItemCount() {
        int count = getPhotoCount();
        if (count < currentMaxCount) {
            return count + 1;
        } else {
            return currentMaxCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getPhotoCount()) {
            return imageType;
        } else {
            return addType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            OptionalAmount item = getItem(position);
            if (item == null) {
                return;
            }
            // onClick reads these tags to know which photo was tapped: the close button carries
            // the item directly, the image carries it under R.id.data.
            imageViewHolder.closeButton.setTag(item);
            imageViewHolder.image.setTag(R.id.data, item);
            // Labels with a network scheme load as URLs; anything else is treated as a local file
            // path.
            if (URLUtil.isNetworkUrl(item.label)) {
                imageViewHolder.image.setImageUri(item.label);
            } else {
                imageViewHolder.image.setImageUri(new File(item.label));
            }

            if (editable) {
                imageViewHolder.closeButton.setVisibility(View.VISIBLE);
                imageViewHolder.itemView.setClickable(true);
            } else {
                imageViewHolder.closeButton.setVisibility(View.GONE);
                imageViewHolder.itemView.setClickable(false);
            }

        } else if (holder instanceof AddButtonViewHolder) {
            AddButtonViewHolder addButtonViewHolder = (AddButtonViewHolder) holder;
            addButtonViewHolder.shapeLayout.getShapeDrawableBuilder().setSolidColor(tintColor).intoBackground();
        }
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);

        int viewId = v.getId();
        if (viewId == R.id.add_image_view) {
            // The add tile reports the free slots, so a cap of 9 with 3 photos asks for 6; at or
            // over the cap it only shows a toast naming the cap.
            int photoCount = getPhotoCount();
            if (photoCount >= currentMaxCount) {
                ToastUtils.showShortToast("最多选择" + currentMaxCount + "张照片");
            } else {
                if (listener != null) {
                    listener.onAddClicked(currentMaxCount - photoCount);
                }
            }
        } else if (viewId == R.id.image) {
            // The preview gets every label in order, the tapped photo's index in that list, and
            // whether it may edit.
            OptionalAmount photoItem = (OptionalAmount) v.getTag(R.id.data);
            ArrayList<String> photos = new ArrayList<>();
            for (OptionalAmount item : items) {
                photos.add(item.label);
            }
            int index = items.indexOf(photoItem);

            PhotoPreviewActivity.startInternal((Activity) v.getContext(),
                    photos,
                    null,
                    index, editable,
                    -1);
            if (listener != null) {
                listener.onPreviewOpened();
            }
        } else if (viewId == R.id.close_btn) {
            // removeItem runs first, then the listener gets the removed label, read again from the
            // same tag.
            removeItem((OptionalAmount) v.getTag());
            if (listener != null) {
                OptionalAmount photoItem = (OptionalAmount) v.getTag();
                listener.onImageRemoved(photoItem.label);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case addType:
                holder = new AddButtonViewHolder(inflateView(R.layout.item_add_cert_btn, parent));
                // Listeners are attached once per created holder, not per bind, and this adapter
                // handles them all in onClick.
                holder.itemView.findViewById(R.id.add_image_view).setOnClickListener(this);
                break;
            case imageType:
                holder = new ImageViewHolder(inflateView(R.layout.item_cert_image, parent));
                ((ImageViewHolder) holder).closeButton.setOnClickListener(this);
                ((ImageViewHolder) holder).image.setOnClickListener(this);
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A bind carrying payloads leaves the row as it is; only binds without a payload redraw
        // it.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public View imageLayout;

        public RemoteImageView image;

        public ImageView closeButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageLayout = itemView.findViewById(R.id.image_layout);
            image = itemView.findViewById(R.id.image);
            closeButton = itemView.findViewById(R.id.close_btn);
        }
    }

    public static class AddButtonViewHolder extends RecyclerView.ViewHolder {

        public ShapeLinearLayout shapeLayout;

        public AddButtonViewHolder(View itemView) {
            super(itemView);
            shapeLayout = itemView.findViewById(R.id.add_image_view);
        }
    }

}
