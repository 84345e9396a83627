/*
 * Lists photo folders in a RecyclerView with one combined entry at the top, and reports taps on a
 * row to a registered listener. replaceItems rebuilds the list with that combined entry first.
 * onBindViewHolder fills each row and stores its PhotoDirInfo as the row view's tag. The click
 * handler created in onCreateViewHolder reads that tag back to tell the listener which folder was
 * chosen.
 */
package com.evrodor.doctor.module.base.photopicker;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.util.StringUtils;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import java.io.File;
import java.util.List;

import gallery.PhotoDirInfo;

public class PhotoDirAdapter extends ItemListAdapter<PhotoDirAdapter.DirViewHolder, PhotoDirInfo> {

    /**
     * Read on every click, so it can be set or replaced at any time; when it is null, taps are
     * tracked but reported to no one.
     */
    public OnPhotoDirClickListener listener;

    /**
     * Path given to the combined first entry; its value decides whether that row loads an image or
     * shows the default icon.
     */
    public String allPhotoDirPath;

    public static class DirViewHolder extends RecyclerView.ViewHolder {

        public RemoteImageView dirImage;
        public TextView dirName;
        public TextView photoCount;

        public DirViewHolder(View itemView) {
            super(itemView);
            dirImage = itemView.findViewById(R.id.dir_image);
            dirName = itemView.findViewById(R.id.dir_name);
            photoCount = itemView.findViewById(R.id.photo_count);
        }
    }

    public PhotoDirAdapter(List<PhotoDirInfo> items,String defaultPhotoDirPath) {
        super(items);
        allPhotoDirPath = defaultPhotoDirPath;
    }

    @Override
    public <D extends PhotoDirInfo> void replaceItems(List<D> items) {
        // The combined entry is rebuilt on every call, so position 0 holds it after replaceItems,
        // and a null list leaves only that entry. The constructor does not add it.
        this.items.clear();
        PhotoDirInfo allPhotoDir = new PhotoDirInfo();
        allPhotoDir.path = allPhotoDirPath;
        allPhotoDir.name = "所有图片";
        this.items.add(allPhotoDir);
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflateView(R.layout.item_photo_dir, parent);
        // One listener per row view; it reads the row's data from the tag, so it stays correct
        // when the holder is recycled for another folder.
        itemView.setOnClickListener(new View.OnClickListener() {
            @TrackClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                if (listener != null) {
                    PhotoDirInfo dirInfo = (PhotoDirInfo) view.getTag();
                    listener.onDirClick(dirInfo);
                }
            }
        });
        return new DirViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DirViewHolder holder, int position) {
        PhotoDirInfo item = items.get(position);
        // Position 0 is treated as the combined entry, which has no count, so its count view is
        // hidden; other rows set it visible again because a recycled holder may have been hidden.
        if (position == 0) {
            holder.dirName.setText(item.name);
            holder.photoCount.setVisibility(View.GONE);
        } else {
            holder.dirName.setText(item.name);
            holder.photoCount.setVisibility(View.VISIBLE);
            // For a count of 12 the text becomes 12 followed by a grey unit suffix.
            holder.photoCount.setText(Html.fromHtml(item.count + "<font color=\"#999999\">张</font>"));
        }
        // A blank or empty path falls back to the default icon instead of loading a file.
        if (StringUtils.isEmptyTrimmed(item.path)) {
            holder.dirImage.setImageResource(R.drawable.ic_default);
        } else {
            holder.dirImage.setImageUri(new File(item.path));
        }
        // Must be set on every bind so the click handler reports the item now shown, not the one
        // the holder showed before.
        holder.itemView.setTag(item);
    }

    public void setOnPhotoDirClickListener(OnPhotoDirClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoDirClickListener {
        void onDirClick(PhotoDirInfo dirInfo);
    }
}
