/*
 * Binds the vaccination reminder list item, whose root is a ShapeRelativeLayout, to typed
 * references for ten views. These include button, statistics and channel containers, a header
 * group and text fields. The inflate methods inflate the layout and pass it to bind. The bind
 * method checks each child id in order and casts the root once mid-way for itemView. It builds the
 * binding only when every view resolves, and otherwise throws naming the first missing id. The
 * root appears in two fields: rootView and itemView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class VaccinationReminderItemBinding implements ViewBinding {
    @NonNull
    public final ShapeRelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomBtnContainer;

    @NonNull
    public final View bottomSplitLineView;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final RemoteImageView icon;

    @NonNull
    public final TextView itemNameTv;

    /**
     * Holds the same instance as rootView, because bind casts the root instead of looking it up by
     * id.
     */
    @NonNull
    public final ShapeRelativeLayout itemView;

    @NonNull
    public final FlexboxLayout reminderChannelsLl;

    @NonNull
    public final View reminderCloseMark;

    @NonNull
    public final ConstraintLayout reminderHeaderGroup;

    @NonNull
    public final LinearLayout statisticsInfoContainer;

    /**
     * The constructor does no checks of its own; only bind ensures that every reference is a real
     * view from the tree.
     */
    public VaccinationReminderItemBinding(@NonNull ShapeRelativeLayout rootView,
            @NonNull LinearLayout bottomBtnContainer, @NonNull View bottomSplitLineView,
            @NonNull TextView descTv, @NonNull RemoteImageView icon, @NonNull TextView itemNameTv,
            @NonNull ShapeRelativeLayout itemView, @NonNull FlexboxLayout reminderChannelsLl,
            @NonNull View reminderCloseMark, @NonNull ConstraintLayout reminderHeaderGroup,
            @NonNull LinearLayout statisticsInfoContainer) {
        this.rootView = rootView;
        this.bottomBtnContainer = bottomBtnContainer;
        this.bottomSplitLineView = bottomSplitLineView;
        this.descTv = descTv;
        this.icon = icon;
        this.itemNameTv = itemNameTv;
        this.itemView = itemView;
        this.reminderChannelsLl = reminderChannelsLl;
        this.reminderCloseMark = reminderCloseMark;
        this.reminderHeaderGroup = reminderHeaderGroup;
        this.statisticsInfoContainer = statisticsInfoContainer;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VaccinationReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are dropped until the item is added to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VaccinationReminderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams, while attachment is left to the next step, so the
        // returned view is the item root.
        View root = inflater.inflate(R.layout.item_vaccination_reminder_list, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, because addView is
            // called on it with no check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VaccinationReminderItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the first view that was not
        // found.
        int id;
        missingId: {
            id = R.id.bottom_btn_container;
            // findChildViewById searches beneath the root's children only, so ids are never
            // matched against the root view itself.
            LinearLayout bottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnContainer == null) {
                break missingId;
            }

            id = R.id.bottom_split_line_view;
            View bottomSplitLineView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSplitLineView == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            // This id comes from the com.youth.banner library's R class rather than the app's, so
            // the view in the layout must carry that library id for the lookup to succeed.
            id = com.youth.banner.R.id.icon;
            RemoteImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.item_name_tv;
            TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
            if (itemNameTv == null) {
                break missingId;
            }

            // A root that is not a ShapeRelativeLayout throws ClassCastException here, before
            // reminder_channels_ll and the later ids are checked.
            ShapeRelativeLayout itemView = (ShapeRelativeLayout) rootView;

            id = R.id.reminder_channels_ll;
            FlexboxLayout reminderChannelsLl = ViewBindings.findChildViewById(rootView, id);
            if (reminderChannelsLl == null) {
                break missingId;
            }

            id = R.id.reminder_close_mark;
            View reminderCloseMark = ViewBindings.findChildViewById(rootView, id);
            if (reminderCloseMark == null) {
                break missingId;
            }

            id = R.id.reminder_header_group;
            ConstraintLayout reminderHeaderGroup = ViewBindings.findChildViewById(rootView, id);
            if (reminderHeaderGroup == null) {
                break missingId;
            }

            id = R.id.statistics_info_container;
            LinearLayout statisticsInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (statisticsInfoContainer == null) {
                break missingId;
            }

            // The root is cast again for rootView, which is the same object stored in itemView.
            return new VaccinationReminderItemBinding((ShapeRelativeLayout) rootView,
                    bottomBtnContainer, bottomSplitLineView, descTv, icon, itemNameTv,
                    itemView, reminderChannelsLl, reminderCloseMark, reminderHeaderGroup,
                    statisticsInfoContainer);
        }
        // For example, if only statistics_info_container is absent, every earlier lookup passes,
        // id ends on it, and its full resource name follows the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
