/*
 * Shows a photo grid whose first cell opens the camera, and tracks a bounded multi-selection of
 * photos. getItemCount adds one for the camera cell and getItem shifts by one, so adapter position
 * n shows photo n-1. The view type decides in onCreateViewHolder which click handlers a cell gets.
 * Photo cells carry their PhotoItem in view tags set during binding. The check handler toggles
 * membership in the selected list against maxCount, and all three handlers report to an optional
 * OnPhotoClickListener.
 */
package com.evrodor.doctor.module.base.photopicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photopicker.PhotoItem;

public class PhotoGridAdapter extends ItemListAdapter<PhotoGridAdapter.PhotoViewHolder, PhotoItem> {

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public RemoteImageView image;
        public ImageView checkBox;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv);
            checkBox = itemView.findViewById(R.id.check);

        }

    }

    /**
     * Values returned by getItemViewType: position 0 is the camera cell and every other position
     * is a photo.
     */
    public final int TYPE_CAMERA = 0;
    public final int TYPE_PHOTO = 1;

    public int maxCount;
    /**
     * Live selection in tap order; membership uses contains and remove, so it follows PhotoItem's
     * equality.
     */
    public ArrayList<PhotoItem> selected = new ArrayList<>();
    public OnPhotoClickListener listener;
    /**
     * When it is 2, photo cells hide their check box; any other value shows it.
     */
    public int pikType;

    public int getSelectedCount() {
        return selected.size();
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public PhotoGridAdapter(List<PhotoItem> items, int maxCount, int pikType) {
        super(items);
        this.maxCount = maxCount;
        this.pikType = pikType;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change the selection.
     */
    public ArrayList<PhotoItem> getSelectedPhotos() {
        return selected;
    }

    /**
     * Reads the PhotoItem stored under R.id.data on the image view during binding.
     */
    public View.OnClickListener previewClick = new View.OnClickListener() {
        @TrackClick
        @Override
        public void onClick(View view) {
            ClickTracker.trackViewOnClick(view);
            PhotoItem data = (PhotoItem) view.getTag(R.id.data);
            if (listener != null) {
                listener.onPhotoPreview(data);
            }
        }
    };
    public View.OnClickListener doneClick = new View.OnClickListener() {
        @TrackClick
        @Override
        public void onClick(View view) {
            ClickTracker.trackViewOnClick(view);
            // The camera is refused once the selection already holds maxCount photos; e.g. with
            // maxCount 9 and 9 selected, a toast appears instead of onCameraClick.
            if (maxCount == selected.size()) {
                Toast.makeText(view.getContext(), "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
            } else {
                if (listener != null) {
                    listener.onCameraClick();
                }
            }
        }
    };

    public View.OnClickListener checkClick = new View.OnClickListener() {
        @TrackClick
        @Override
        public void onClick(View view) {
            ClickTracker.trackViewOnClick(view);
            // The check box's plain tag holds its PhotoItem; a box with no tag is ignored.
            PhotoItem data = (PhotoItem) view.getTag();
            if (data == null) return;

            // Tapping a selected photo always unselects it, even at the limit; adding is refused
            // when the size already equals maxCount.
            if (selected.contains(data)) {
                selected.remove(data);
                ((ImageView) view).setImageResource(R.drawable.photo_unchecked);
            } else {
                if (maxCount == selected.size()) {
                    Toast.makeText(view.getContext(), "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(data);
                    ((ImageView) view).setImageResource(R.drawable.photo_checked);
                }
            }
            // Called after every tap, including one refused by the limit, so listeners should read
            // the selection rather than assume it changed.
            if (listener != null) {
                listener.onPhotoSelected(data);
            }
        }
    };

    @Override
    public PhotoItem getItem(int index) {
        // Shifts past the camera cell: position 1 returns the first photo, so position 0 must not
        // be passed here.
        return super.getItem(index - 1);
    }

    @Override
    public int getItemCount() {
        // With 5 photos the grid has 6 cells.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_CAMERA;
        }
        return TYPE_PHOTO;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflateView(R.layout.item_grid_photo, parent);
        PhotoViewHolder viewHolder = new PhotoViewHolder(itemView);
        // Listeners are bound once per holder according to its type; the data they act on comes
        // from tags refreshed in onBindViewHolder.
        if (TYPE_PHOTO == viewType) {
            viewHolder.checkBox.setOnClickListener(checkClick);
            viewHolder.image.setOnClickListener(previewClick);
        } else {
            viewHolder.image.setOnClickListener(doneClick);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(R.drawable.camera);
            // The camera cell has no check box listener, so the box is only hidden.
            holder.checkBox.setVisibility(View.INVISIBLE);
        } else {
            PhotoItem photoItem = getItem(position);
            if(pikType == 2) {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }else{
                holder.checkBox.setVisibility(View.VISIBLE);
                // Check state is redrawn from the selection on each bind, because a recycled
                // holder may still show another photo's state.
                if (selected.contains(photoItem)) {
                    holder.checkBox.setImageResource(R.drawable.photo_checked);
                } else {
                    holder.checkBox.setImageResource(R.drawable.photo_unchecked);
                }
            }
            // Tags are set even when the box is hidden, keeping both click handlers pointed at
            // this cell's photo.
            holder.checkBox.setTag(photoItem);
            holder.image.setTag(R.id.data, photoItem);
            holder.image.setImageUri(new File(photoItem.path));
        }
    }

    public interface OnPhotoClickListener {
        void onCameraClick();

        void onPhotoSelected(PhotoItem photoItem);

        void onPhotoPreview(PhotoItem photoItem);
    }
}
