/*
 * Shows up to eight fixed certificate slots from one inflated layout and binds a list of
 * CertificateCategoryUpload items to them by index. Each bound slot shows the item's name and
 * checkbox; when the item is checked and takes images, it also shows an upload tip and an image
 * grid filled from its photos. Taps on the name area, checkbox, upload tip and grid go with the
 * item to a single ItemClickListener, and click taps are also sent to ClickTracker. addPhotos and
 * addImagePaths send later photos to the first visible grid, so which slot receives them depends
 * on the visibility left by setData.
 */
package com.evrodor.doctor.module.certificate.person.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rey.material.widget.CheckBox;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.certificate.model.CertificateCategoryUpload;

import tracking.ClickTracker;
import shared.modules.core.ui.widget.item.CourseTagAdapter;
import shared.modules.core.ui.media.grid.model.GridImage;

import java.util.ArrayList;
import java.util.List;

public class CertificateSelectView extends LinearLayout {

    /**
     * Eight parallel groups, one per slot; the word at the end of each name gives the slot and
     * matches the id suffix used in initViews.
     */
    private View selectedViewOne, selectedViewTwo, selectedViewThree, selectedViewFour, selectedViewFive, selectedViewSix, selectedViewSeven
            , selectedViewEight;
    private View selectedNameViewOne, selectedNameViewTwo, selectedNameViewThree, selectedNameViewFour, selectedNameViewFive, selectedNameViewSix, selectedNameViewSeven
            , selectedNameViewEight;
    private CheckBox checkBoxOne, checkBoxTwo, checkBoxThree, checkBoxFour, checkBoxFive, checkBoxSix, checkBoxSeven
            , checkBoxEight;
    private TextView nameOne, nameTwo, nameThree, nameFour, nameFive, nameSix, nameSeven
            , nameEight;
    private TextView uploadTipOne, uploadTipTwo, uploadTipThree, uploadTipFour, uploadTipFive, uploadTipSix, uploadTipSeven
            , uploadTipEight;
    private CertificateImgGridView imageGridOne, imageGridTwo, imageGridThree, imageGridFour, imageGridFive, imageGridSix, imageGridSeven
            , imageGridEight;
    /**
     * One receiver for all slots; while it is null, taps are only tracked.
     */
    private ItemClickListener itemClickListener;

    /**
     * This constructor inflates the slots like the others.
     */
    public CertificateSelectView(Context context) {
        super(context);
        initViews();
    }

    public CertificateSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CertificateSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this view and looks up six views per slot; every constructor calls
     * it, so all fields are set before any public method runs.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.certificate_select_layout, this);
        selectedViewOne = view.findViewById(R.id.selected_view_one);
        selectedNameViewOne = view.findViewById(R.id.selected_name_view_one);
        checkBoxOne = view.findViewById(R.id.selected_check_box_one);
        nameOne = view.findViewById(R.id.selected_name_one);
        uploadTipOne = view.findViewById(R.id.upload_tip_btn_one);
        imageGridOne = view.findViewById(R.id.img_grid_view_one);
        selectedViewTwo = view.findViewById(R.id.selected_view_two);
        selectedNameViewTwo = view.findViewById(R.id.selected_name_view_two);
        checkBoxTwo = view.findViewById(R.id.selected_check_box_two);
        nameTwo = view.findViewById(R.id.selected_name_two);
        uploadTipTwo = view.findViewById(R.id.upload_tip_btn_two);
        imageGridTwo = view.findViewById(R.id.img_grid_view_two);
        selectedViewThree = view.findViewById(R.id.selected_view_three);
        selectedNameViewThree = view.findViewById(R.id.selected_name_view_three);
        checkBoxThree = view.findViewById(R.id.selected_check_box_three);
        nameThree = view.findViewById(R.id.selected_name_three);
        uploadTipThree = view.findViewById(R.id.upload_tip_btn_three);
        imageGridThree = view.findViewById(R.id.img_grid_view_three);
        selectedViewFour = view.findViewById(R.id.selected_view_four);
        selectedNameViewFour = view.findViewById(R.id.selected_name_view_four);
        checkBoxFour = view.findViewById(R.id.selected_check_box_four);
        nameFour = view.findViewById(R.id.selected_name_four);
        uploadTipFour = view.findViewById(R.id.upload_tip_btn_four);
        imageGridFour = view.findViewById(R.id.img_grid_view_four);
        selectedViewFive = view.findViewById(R.id.selected_view_five);
        selectedNameViewFive = view.findViewById(R.id.selected_name_view_five);
        checkBoxFive = view.findViewById(R.id.selected_check_box_five);
        nameFive = view.findViewById(R.id.selected_name_five);
        uploadTipFive = view.findViewById(R.id.upload_tip_btn_five);
        imageGridFive = view.findViewById(R.id.img_grid_view_five);
        selectedViewSix = view.findViewById(R.id.selected_view_six);
        selectedNameViewSix = view.findViewById(R.id.selected_name_view_six);
        checkBoxSix = view.findViewById(R.id.selected_check_box_six);
        nameSix = view.findViewById(R.id.selected_name_six);
        uploadTipSix = view.findViewById(R.id.upload_tip_btn_six);
        imageGridSix = view.findViewById(R.id.img_grid_view_six);
        selectedViewSeven = view.findViewById(R.id.selected_view_seven);
        selectedNameViewSeven = view.findViewById(R.id.selected_name_view_seven);
        checkBoxSeven = view.findViewById(R.id.selected_check_box_seven);
        nameSeven = view.findViewById(R.id.selected_name_seven);
        uploadTipSeven = view.findViewById(R.id.upload_tip_btn_seven);
        imageGridSeven = view.findViewById(R.id.img_grid_view_seven);
        selectedViewEight = view.findViewById(R.id.selected_view_eight);
        selectedNameViewEight = view.findViewById(R.id.selected_name_view_eight);
        checkBoxEight = view.findViewById(R.id.selected_check_box_eight);
        nameEight = view.findViewById(R.id.selected_name_eight);
        uploadTipEight = view.findViewById(R.id.upload_tip_btn_eight);
        imageGridEight = view.findViewById(R.id.img_grid_view_eight);
    }

    @SensorsDataInstrumented
    private void onUploadTipClick(CertificateCategoryUpload data, View view) {
        if (itemClickListener != null) {
            if (view.getId() == R.id.upload_tip_btn_seven) {
                itemClickListener.onUploadSevenClick(data);
            } else {
                itemClickListener.onUploadClick(data);
            }
        }
        ClickTracker.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSelectedNameClick(CertificateCategoryUpload data, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(data);
        }
        ClickTracker.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCheckBoxClick(CertificateCategoryUpload data, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(data);
        }
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * Shows the slot and picks one of three states. Checked with isAddImg shows a green
     * background, the upload tip and the grid; checked without it hides the tip and grid but keeps
     * the grid's images; unchecked also clears the grid and unticks the box. Click listeners are
     * set again on every call, so they hold the latest item.
     */
    private void bindItem(View selectedView, View selectedNameView, CheckBox checkBox, final TextView name, final TextView uploadTip,
                          CertificateImgGridView imgGridView, final CertificateCategoryUpload data) {
        selectedView.setVisibility(VISIBLE);
        name.setText(data.name);
        if (data.check) {
            checkBox.setChecked(true);
            if (data.isAddImg) {
                selectedView.setBackgroundResource(R.drawable.upload_green_bg);
                uploadTip.setVisibility(View.VISIBLE);
                imgGridView.setVisibility(View.VISIBLE);
                // Clears the grid, then adds the item's photos.
                imgGridView.clearImages();
                imgGridView.addPhotos(data.photoList);
            } else {
                selectedView.setBackgroundResource(R.drawable.shape_bg_shape_gray_corner16);
                uploadTip.setVisibility(View.GONE);
                imgGridView.setVisibility(View.GONE);
            }
        } else {
            imgGridView.clearImages();
            selectedView.setBackgroundResource(R.drawable.shape_bg_shape_gray_corner16);
            checkBox.setChecked(false);
            uploadTip.setVisibility(View.GONE);
            imgGridView.setVisibility(View.GONE);
        }
        uploadTip.setOnClickListener(v -> onUploadTipClick(data, v));
        // The grid's callbacks carry no slot or item, so the listener cannot tell which slot an
        // image tap or count change came from; list changes are ignored.
        imgGridView.setItemClickListener(new CertificateImgGridView.ImageGridListener() {
            @Override
            public void onImageClick(String source) {
                if (itemClickListener != null) {
                    itemClickListener.onImageClick(source);
                }
            }

            @Override
            public void onImageListChanged(List<GridImage> gridImages) {

            }

            @Override
            public void onImageCountChanged(int count) {
                if (itemClickListener != null) {
                    itemClickListener.onImageCountChanged(count);
                }
            }
        });
        selectedNameView.setOnClickListener(v -> onSelectedNameClick(data, v));
        checkBox.setOnClickListener(v -> onCheckBoxClick(data, v));
    }

    /**
     * Only the first slot, in order one to eight, whose grid is visible receives the photos; if
     * none is visible, they are dropped. bindItem shows a grid only for a checked item with
     * isAddImg, so if slots two and five both qualify, only slot two receives them.
     */
    public void addPhotos(List<CourseTagAdapter> dataList) {
        if (imageGridOne.getVisibility() == View.VISIBLE) {
            imageGridOne.addPhotos(dataList);
        } else if (imageGridTwo.getVisibility() == View.VISIBLE) {
            imageGridTwo.addPhotos(dataList);
        } else if (imageGridThree.getVisibility() == View.VISIBLE) {
            imageGridThree.addPhotos(dataList);
        } else if (imageGridFour.getVisibility() == View.VISIBLE) {
            imageGridFour.addPhotos(dataList);
        } else if (imageGridFive.getVisibility() == View.VISIBLE) {
            imageGridFive.addPhotos(dataList);
        } else if (imageGridSix.getVisibility() == View.VISIBLE) {
            imageGridSix.addPhotos(dataList);
        } else if (imageGridSeven.getVisibility() == View.VISIBLE) {
            imageGridSeven.addPhotos(dataList);
        } else if (imageGridEight.getVisibility() == View.VISIBLE) {
            imageGridEight.addPhotos(dataList);
        }
    }

    /**
     * Same routing as addPhotos but for file paths; no later grid receives them while an earlier
     * one is visible.
     */
    public void addImagePaths(ArrayList<String> imgPathList) {
        if (imageGridOne.getVisibility() == View.VISIBLE) {
            imageGridOne.addImagePaths(imgPathList);
        } else if (imageGridTwo.getVisibility() == View.VISIBLE) {
            imageGridTwo.addImagePaths(imgPathList);
        } else if (imageGridThree.getVisibility() == View.VISIBLE) {
            imageGridThree.addImagePaths(imgPathList);
        } else if (imageGridFour.getVisibility() == View.VISIBLE) {
            imageGridFour.addImagePaths(imgPathList);
        } else if (imageGridFive.getVisibility() == View.VISIBLE) {
            imageGridFive.addImagePaths(imgPathList);
        } else if (imageGridSix.getVisibility() == View.VISIBLE) {
            imageGridSix.addImagePaths(imgPathList);
        } else if (imageGridSeven.getVisibility() == View.VISIBLE) {
            imageGridSeven.addImagePaths(imgPathList);
        } else if (imageGridEight.getVisibility() == View.VISIBLE) {
            imageGridEight.addImagePaths(imgPathList);
        }
    }

    /**
     * Index i fills slot i + 1 and items past the eighth are ignored, so a list of ten binds
     * eight. Slots beyond the list size are neither hidden nor reset, so a list shorter than an
     * earlier one leaves the extra slots as they were. A null list throws NullPointerException.
     */
    public void setData(List<CertificateCategoryUpload> mList) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                bindItem(selectedViewOne, selectedNameViewOne, checkBoxOne, nameOne, uploadTipOne, imageGridOne, mList.get(i));
            } else if (i == 1) {
                bindItem(selectedViewTwo, selectedNameViewTwo, checkBoxTwo, nameTwo, uploadTipTwo, imageGridTwo, mList.get(i));
            } else if (i == 2) {
                bindItem(selectedViewThree, selectedNameViewThree, checkBoxThree, nameThree, uploadTipThree, imageGridThree, mList.get(i));
            } else if (i == 3) {
                bindItem(selectedViewFour, selectedNameViewFour, checkBoxFour, nameFour, uploadTipFour, imageGridFour, mList.get(i));
            } else if (i == 4) {
                bindItem(selectedViewFive, selectedNameViewFive, checkBoxFive, nameFive, uploadTipFive, imageGridFive, mList.get(i));
            } else if (i == 5) {
                bindItem(selectedViewSix, selectedNameViewSix, checkBoxSix, nameSix, uploadTipSix, imageGridSix, mList.get(i));
            } else if (i == 6) {
                bindItem(selectedViewSeven, selectedNameViewSeven, checkBoxSeven, nameSeven, uploadTipSeven, imageGridSeven, mList.get(i));
            } else if (i == 7) {
                bindItem(selectedViewEight, selectedNameViewEight, checkBoxEight, nameEight, uploadTipEight, imageGridEight, mList.get(i));
            }
        }
    }

    /**
     * Replaces any earlier listener; one listener serves all eight slots.
     */
    public void setItemClickListener(ItemClickListener mOnItemClickListener) {
        this.itemClickListener = mOnItemClickListener;
    }

    /**
     * Most callbacks carry the slot's item; image taps and count changes come from a grid without
     * it.
     */
    public interface ItemClickListener {

        void onUploadClick(CertificateCategoryUpload data);
        /**
         * Fired only by the upload tip in slot seven.
         */
        void onUploadSevenClick(CertificateCategoryUpload data);
        /**
         * Fired by taps on both the name area and the checkbox.
         */
        void onItemClick(CertificateCategoryUpload data);

        void onImageClick(String url);

        /**
         * Passed through from whichever slot's grid changed its count.
         */
        void onImageCountChanged(int count);
    }
}
