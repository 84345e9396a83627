/*
 * Shows a full-screen label picker in which the labels of one CourseTag at a time are laid out as
 * selectable tags. Selections are kept per tag type in two parallel maps, positions in selectedIds
 * and the matching labels in selectedLabels, so switching tags with bindTag restores earlier
 * picks. Confirm merges the stored labels of every tag type into one list for the select listener,
 * while reset only notifies it. Show and dismiss are both reported to an optional status listener.
 */
package app.widget2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.flowlayout.FlowLayout;
import com.evrodor.common.flowlayout.TagAdapter;
import com.evrodor.common.flowlayout.TagFlowLayout;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.CourseTag;

import ui.popup.AnchorPopupWindow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LabelPopupWindow extends AnchorPopupWindow implements View.OnClickListener {

    public final TagFlowLayout tagLayout;

    /**
     * Keyed by tagType; each set holds the labels at the positions stored under the same key in
     * selectedIds.
     */
    public HashMap<Integer, Set<CourseTag.CourseLabel>> selectedLabels = new HashMap<>();
    public HashMap<Integer, Set<Integer>> selectedIds = new HashMap<>();

    /**
     * Label list of the most recently bound tag; selected positions are resolved against this
     * list.
     */
    public List<CourseTag.CourseLabel> labels;

    public OnLabelSelectListener labelListener;
    public OnPopupStatusListener popupStatusListener;

    public LabelPopupWindow(Context context) {
        this(context, null);
    }

    public LabelPopupWindow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelPopupWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.layout_label_popupwindpw, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Matches the parent in both directions and uses the black_alpha_40 color as its
        // background.
        setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(context, R.color.black_alpha_40)));

        tagLayout = view.findViewById(R.id.tag_layout);

        view.findViewById(R.id.tv_positive).setOnClickListener(this);
        view.findViewById(R.id.tv_reset).setOnClickListener(this);

        // The window is not focusable and not outside-touchable, while its own content still
        // receives touches.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setAnimationStyle(R.style.MenuDialogAnimation);
    }

    public void dismissPopup() {
        dismiss();
    }

    public void clearSelections() {
        // Empties both maps, so the next bindTag passes null as the saved selection.
        selectedLabels.clear();
        selectedIds.clear();
    }

    public void setLabelListener(OnLabelSelectListener labelListener) {
        this.labelListener = labelListener;
    }

    public void setPopupStatusListener(OnPopupStatusListener popupStatusListener) {
        this.popupStatusListener = popupStatusListener;
    }

    public void bindTag(CourseTag tag) {

        // A tag with a null or empty label list is ignored, leaving the previous labels and
        // adapter in place.
        if (tag.labelList == null || tag.labelList.isEmpty()) {
            return;
        }


        labels = tag.labelList;

        TagAdapter<CourseTag.CourseLabel> adapter = new LabelAdapter(labels);
        // Multi-select tags allow as many picks as there are labels; all other tags allow one.
        tagLayout.setMaxSelectCount(tag.multiSelect ? labels.size() : 1);
        tagLayout.setAdapter(adapter);


        // Passes the positions saved for this tag type, or null if none have been saved yet.
        adapter.setSelectedList(selectedIds.get(tag.tagType));

        tagLayout.setOnSelectListener(selectPos -> {

                // Each change of selection overwrites what is stored for this tag type.
                recordSelection(tag, selectPos);

        });

    }

    private void recordSelection(CourseTag tag, Set selectPos) {
        // Positions index into the labels field, so they must come from the list bound in bindTag.
        // For example, positions {0, 2} store labels.get(0) and labels.get(2).
        selectedIds.put(tag.tagType, selectPos);
        Set<CourseTag.CourseLabel> labelHashSet = new HashSet<>();

        for (Integer integer : (Set<Integer>) selectPos) {
            labelHashSet.add(labels.get(integer));
        }

        selectedLabels.put(tag.tagType, labelHashSet);
    }

    public void showAt(View anchor) {

        if (!isShowing()) {
            // Shows only when not already showing, so repeated calls do not send onShow to the
            // status listener again.
            showAtAnchorFit(anchor, 2, 0, false);
        }

    }

    @SuppressLint("NonConstantResourceId")
    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.tv_positive) {
            if (labelListener != null) {
                // Flattens each tag type's labels in HashMap iteration order, which is not the
                // order in which tags were bound.
                List<CourseTag.CourseLabel> labels = new ArrayList<>();
                for (Map.Entry<Integer, Set<CourseTag.CourseLabel>> integerSetHashSetEntry : selectedLabels.entrySet()) {
                    labels.addAll(integerSetHashSetEntry.getValue());
                }
                labelListener.onConfirm(labels);
            }
            dismiss();
        } else if (id == R.id.tv_reset) {
            // Reset does not clear the stored selections; clearSelections does that.
            if (labelListener != null) {
                labelListener.onReset();
            }
            dismiss();
        }
    }

    @Override
    public void showAtAnchorFit(@NonNull View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        // onShow fires after the base class shows the popup, including on direct calls that bypass
        // showAt.
        super.showAtAnchorFit(anchor, vertPos, horizPos, fitInScreen);
        if (popupStatusListener != null) {
            popupStatusListener.onShow();
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss path, both buttons and dismissPopup included, goes through here and calls
        // onDismiss after the window closes.
        super.dismiss();
        if (popupStatusListener != null) {
            popupStatusListener.onDismiss();
        }
    }

    public interface OnLabelSelectListener {
        void onConfirm(List<CourseTag.CourseLabel> labels);

        void onReset();
    }

    public interface OnPopupStatusListener {

        void onShow();

        void onDismiss();
    }

    public static class LabelAdapter extends TagAdapter<CourseTag.CourseLabel> {

        public LabelAdapter(List<CourseTag.CourseLabel> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, CourseTag.CourseLabel courseLabel) {
            // Each tag view is inflated without a parent and shows the label's name. The cast
            // requires the layout's root to be a TextView.
            TextView labelView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_layout_label, null);
            labelView.setText(courseLabel.name);
            return labelView;
        }
    }
}
