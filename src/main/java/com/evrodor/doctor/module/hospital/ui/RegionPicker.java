/*
 * Shows a bottom dialog for drilling down a region hierarchy. It has a row of breadcrumb views for
 * the levels chosen so far and a list of the current level's children. Each change of selection
 * goes through setSelectedArea, which asks RegionViewModel for the children of the selected area.
 * The regions observer either lists those children or, when an existing area has none, reports
 * that area through SelectCallback.onSelected and dismisses. show must supply the callback before
 * any pick or close; it clears earlier breadcrumbs and rebuilds the ancestor chain of a starting
 * region. The container's last child is never removed or displaced, because insertions go before
 * it and removals stop short of it.
 */
package com.evrodor.doctor.module.hospital.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.location.AddressDetail;

import app.dialog6.BottomListDialog;
import app.dialog6.DialogFactory;
import app.hospital.RegionViewModel;
import app.util3.ToastUtils;

import androidx.annotation.Nullable;
import java.util.List;

public class RegionPicker implements View.OnClickListener {
    public final BaseActivity activity;
    public BottomListDialog dialog;

    /**
     * The deepest level chosen so far. Null means nothing is chosen, and the list is then loaded
     * with a null id.
     */
    public AddressDetail selectedArea;

    public RegionViewModel viewModel;

    public ViewGroup container;
    public SelectLocationAdapter adapter;

    public SelectCallback callback;

    /**
     * initView runs here so the dialog, container, adapter and observer exist before show is
     * called.
     */
    public RegionPicker(BaseActivity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * Runs when a list item is picked. The item becomes the selection, which triggers its child
     * load, and gets a breadcrumb tagged with itself just before the container's last child. A
     * null pick is ignored.
     */
    private void addSelectedAreaView(AddressDetail areaDetail) {
        if (areaDetail != null) {
            setSelectedArea(areaDetail);
            AddressTextView addressTextView = createAreaView(selectedArea.getName(), itemClickListener);
            addressTextView.setTag(selectedArea);
            container.addView(addressTextView, container.getChildCount() - 1);
        }
    }

    /**
     * callback.cancel runs on every dismiss that has a dialog, including the one right after
     * onSelected, so callers see cancel after a successful pick too.
     */
    public void dismiss() {
        if (dialog != null) {
            callback.cancel();
            dialog.dismiss();

        }
    }

    public final AddressTextView createAreaView(String text, View.OnClickListener listener) {
        AddressTextView addressTextView = new AddressTextView(activity);
        addressTextView.setText(text);
        addressTextView.setOnClickListener(listener);
        addressTextView.setLayoutParams(new LinearLayout.LayoutParams(ResUtils.getDimenPixelSize(R.dimen.address_province_normal_width), ViewGroup.LayoutParams.MATCH_PARENT));
        return addressTextView;
    }

    public final void notifyViewModelSelection() {
        viewModel.loadRegions(selectedArea != null ? selectedArea.getId() : null);
    }

    /**
     * Returns -1 when the view is not a child of the container.
     */
    public final int indexOfChild(View child) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) == child) {
                return i;
            }
        }
        return -1;
    }

    // Clicking a level removes it and every deeper level, then reselects the level above it
    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @TrackClick
        public void onClick(View v) {
            ClickTracker.trackViewOnClick(v);
            // Example: with children [P, C, D, last], clicking C gives index 1, and countRemove
            // 4-1-1 = 2 removes C and D, leaving [P, last]. The new count 2 selects P at index 0.
            // Clicking P instead leaves [last] with count 1, which clears the selection.
            int index = indexOfChild(v);
            int countRemove = container.getChildCount() - index - 1;
            container.removeViews(index, countRemove);
            index = container.getChildCount();
            if (index <= 1) {
                setSelectedArea(null);
            } else {
                View pre = container.getChildAt(index - 2);
                setSelectedArea((AddressDetail) pre.getTag());
            }
        }
    };

    public final void initView() {
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_loaction, null);
        dialog = DialogFactory.createWithView(activity, contentView);

        View close = contentView.findViewById(R.id.close_btn);
        close.setOnClickListener(this);
        container = contentView.findViewById(R.id.area_container);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SelectLocationAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLocationListener(this::addSelectedAreaView);
        // Keyed on the activity, the provider returns the same RegionViewModel to every picker
        // built on that activity, and the observer follows the activity's lifecycle rather than
        // the dialog's.
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(RegionViewModel.class);
        viewModel.getRegions().observe(activity, new Observer<DMutableLiveData.Data<List<AddressDetail>>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<List<AddressDetail>> listData) {
                List<AddressDetail> list = listData.getData();
                // An empty list means the selected area has no children. That area becomes the
                // final choice, but only if one exists. A null list is a failed load, not a leaf.
                if (list != null && !list.isEmpty()) {
                    adapter.replaceItems(list);
                } else {
                    if (selectedArea != null && list != null) {
                        callback.onSelected(selectedArea);
                        dismiss();
                    } else {
                        ToastUtils.showShortToastRes(R.string.current_no_data);
                    }
                }
            }
        });
    }

    public final void setSelectedArea(AddressDetail selectedArea) {
        this.selectedArea = selectedArea;
        notifyViewModelSelection();
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (R.id.close_btn == v.getId()) {
            dismiss();
        }
    }

    public final void loadRegionChain(Long regionId) {
        // Example: start at district D, whose parent is city C, whose parent is province P. C and
        // then P are inserted at index 0, giving [P, C, last], and the walk stops when findRegion
        // returns null for P's parent. D gets no breadcrumb of its own.
        AddressDetail areaDetail = viewModel.findRegion(regionId);
        Long nextId = null;
        if (areaDetail != null) {
            nextId = areaDetail.getParentId();
        }
        while (viewModel.findRegion(nextId) != null) {
            AddressDetail city = viewModel.findRegion(nextId);
            AddressTextView textView = createAreaView(city.getName(), itemClickListener);
            textView.setTag(city);
            container.addView(textView, 0);
            nextId = city.getParentId();
        }
        // The selection becomes the start region's parent, not the region itself, so the list
        // shows that parent's children. An unknown or null start region leaves this lookup on
        // null.
        regionId = null;
        if (areaDetail != null) {
            regionId = areaDetail.getParentId();
        }
        setSelectedArea(viewModel.findRegion(regionId));
    }

    public void show(@Nullable Long regionId, SelectCallback callback) {
        this.callback = callback;
        if (dialog != null) {
            dialog.show();
        }
        // Removes every breadcrumb left from an earlier show while keeping the last child.
        container.removeViews(0, container.getChildCount() - 1);
        // The full region load comes before loadRegionChain, whose lookups all go through
        // findRegion on the same view model.
        viewModel.loadAllRegions(null);
        loadRegionChain(regionId);
    }

    /**
     * onSelected receives the area whose child list came back empty, which ends the drill-down.
     */
    public interface SelectCallback {
        void onSelected(AddressDetail areaDetail);

        void cancel();
    }
}
