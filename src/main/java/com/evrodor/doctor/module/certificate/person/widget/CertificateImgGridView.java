/*
 * Shows a grid of certificate images held by a SelectedImageAdapter inside an inflated
 * RecyclerView, and lets the host read, replace or extend that image list. init runs once from the
 * constructor chain. It reads a tint color and a column count from XML attributes, builds the
 * grid, and passes the adapter's callbacks on to a single OnImageChangeListener. The adapter holds
 * the only copy of the images. The path-based setters rebuild the list from each item's label.
 * Every method except setItemClickListener uses imageAdapter, so init must have run before any of
 * them is called.
 */
package com.evrodor.doctor.module.certificate.person.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;

import res.StyleableResources;

import certificate.ui.SelectedImageAdapter;

import photopicker.PhotoItem;

import app.license.OptionalAmount;

import app.widget.decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class CertificateImgGridView extends LinearLayout {


    /**
     * The layout manager always uses this fixed number of columns. The columnCount read from XML
     * goes to the adapter instead and does not change the grid's span.
     */
    public static final int SPAN_COUNT = 2;

    /**
     * Overwritten in init by attribute index 1, which also defaults to 4 when unset.
     */
    public int columnCount = 4;
    public SelectedImageAdapter imageAdapter;

    /**
     * May stay null. Each bridged callback checks it first, so events that fire before
     * setItemClickListener is called are dropped.
     */
    public OnImageChangeListener itemClickListener;

    public CertificateImgGridView(Context context) {
        this(context, null);
    }

    public CertificateImgGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public CertificateImgGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Hands PhotoItems straight to the adapter, unlike addImages, which rebuilds the list from
     * path strings.
     */
    public void loadPhotos(List<PhotoItem> photos) {
        imageAdapter.addPhotos(photos);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Indices 0 and 1 below are positions within this styleable array, so they must follow the
        // order in which its attributes are declared.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableResources.Styleable.CertificateImgGridView, defStyleAttr, 0);
        // Falls back to opaque white when the attribute is absent. The resolved color, not a
        // resource id, goes to setTintColor.
        int backgroundAttr = ta.getColor(0, 0xFFFFFFFF);
        columnCount = ta.getInteger(1, 4);
        ta.recycle();

        // Inflating with this view as root attaches the layout's children to this LinearLayout,
        // which is why findViewById on this view finds the list.
        LayoutInflater.from(getContext()).inflate(R.layout.certificate_img_grid_layout, this);

        // The layout's recycler_view must be an MRecycleView, or this cast throws
        // ClassCastException.
        MRecycleView recyclerView = (MRecycleView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        // Uses equal dp_22 pixel spacing between cells in both directions.
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(ResUtils.getDimenPixelSize(R.dimen.dp_22)
                , ResUtils.getDimenPixelSize(R.dimen.dp_22), false);
        recyclerView.addItemDecoration(itemDecoration);
        imageAdapter = new SelectedImageAdapter(columnCount);
        imageAdapter.setTintColor(backgroundAttr);
        recyclerView.setAdapter(imageAdapter);
        // Each adapter callback goes to the listener method in the same position. A removed
        // image's url arrives as onImageClick, the add tap's maxCount as onCountChanged, the
        // preview opening as onImagesCleared, and the new list as onListChanged.
        imageAdapter.setImageChangedListener(new SelectedImageAdapter.OnImageChangedListener() {
            @Override
            public void onImageRemoved(String imgUrl) {
                if (itemClickListener != null) {
                    itemClickListener.onImageClick(imgUrl);
                }
            }

            @Override
            public void onAddClicked(int maxCount) {
                if (itemClickListener != null) {
                    itemClickListener.onCountChanged(maxCount);
                }
            }

            @Override
            public void onPreviewOpened() {
                if (itemClickListener != null) {
                    itemClickListener.onImagesCleared();
                }
            }

            @Override
            public void onImagesChanged(List<OptionalAmount> images) {
                if (itemClickListener != null) {
                    itemClickListener.onListChanged(images);
                }
            }
        });
    }

    /**
     * A null item list counts as empty, the same as in getImagePathList.
     */
    public boolean isImageListEmpty() {
        if (imageAdapter.getItems() == null || imageAdapter.getItems().isEmpty()) {
            return true;
        }
        return false;
    }

    public void clear() {
        imageAdapter.clearPhotos();
    }

    public void addImage(String imgUrl) {
        // getImagePathList returns a new list, so appending here leaves the adapter's items
        // untouched until setPhotoPaths replaces them. Only the items' labels are passed back.
        List<String> paths = getImagePathList();
        paths.add(imgUrl);
        imageAdapter.setPhotoPaths(paths);
    }

    /**
     * Follows the same rebuild as addImage. A null argument makes addAll throw
     * NullPointerException.
     */
    public void addImages(List<String> images) {
        List<String> paths = getImagePathList();
        paths.addAll(images);
        imageAdapter.setPhotoPaths(paths);
    }

    public List<OptionalAmount> getImageList() {
        return imageAdapter.getItems();
    }

    /**
     * Builds a fresh list of each item's label in adapter order. Null or empty adapter items give
     * an empty list, never null.
     */
    public List<String> getImagePathList() {
        List<String> imgs = new ArrayList<>();
        if (imageAdapter.getItems() == null || imageAdapter.getItems().isEmpty()) {
            return imgs;
        }
        for (OptionalAmount item : imageAdapter.getItems()) {
            imgs.add(item.label);
        }
        return imgs;
    }

    public void setEditable(boolean cameraEnabled) {
        imageAdapter.setEditable(cameraEnabled);
    }

    /**
     * Takes a color resource id, unlike init, which passes an already resolved color.
     */
    public void setImageBackground(@ColorRes int backgroundRes) {
        imageAdapter.setTintColorRes(backgroundRes);
    }

    public void setImageList(List<PhotoItem> photoItems) {
        imageAdapter.setPhotos(photoItems);
    }

    public void setImageUrlList(List<String> imgUrls) {
        // Null or empty input is ignored, so this cannot empty the grid; clear() does that.
        if (imgUrls == null || imgUrls.isEmpty()) {
            return;
        }
        imageAdapter.setPhotoPaths(imgUrls);
    }

    public void setItemClickListener(OnImageChangeListener mOnItemClickListener) {
        itemClickListener = mOnItemClickListener;
    }

    public interface OnImageChangeListener {
        public void onImageClick(String imgUrl);

        public void onCountChanged(int maxCount);

        public void onImagesCleared();

        public void onListChanged(List<OptionalAmount> images);
    }
}
