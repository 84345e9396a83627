/*
 * Binds activity_vaccination_reminder_list, whose top element is a NestedScrollView. It holds
 * eight required children, including a FrameLayout, a RecyclerView, a ConstraintLayout and a plain
 * View. The inflate overloads produce the tree and pass it to bind. bind resolves each child by
 * ID, one after another, and stops at the first missing one, throwing with its resource name. When
 * all eight are found it returns one binding whose final fields hold those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

/** ViewBinding class for `activity_vaccination_reminder_list`. */
public final class ActivityVaccinationReminderListBinding implements ViewBinding {
    /**
     * bind casts the passed view to NestedScrollView, so this layout's root element must be that
     * type.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final FrameLayout card;

    @NonNull
    public final TextView contactUs;

    @NonNull
    public final RoundRectTextView exportRecordsTv;

    @NonNull
    public final ImageView headBg;

    @NonNull
    public final TextView reminderCountTv;

    @NonNull
    public final RecyclerView reminderRv;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View topBarBelow;

    @NonNull
    public final ConstraintLayout topContainer;

    /**
     * Assigns its nine arguments in order without validation; bind is what ensures they are all
     * non-null.
     */
    public ActivityVaccinationReminderListBinding(
            @NonNull NestedScrollView rootView,
            @NonNull FrameLayout card,
            @NonNull TextView contactUs,
            @NonNull RoundRectTextView exportRecordsTv,
            @NonNull ImageView headBg,
            @NonNull TextView reminderCountTv,
            @NonNull RecyclerView reminderRv,
            @NonNull View topBarBelow,
            @NonNull ConstraintLayout topContainer) {
        this.root = rootView;
        this.card = card;
        this.contactUs = contactUs;
        this.exportRecordsTv = exportRecordsTv;
        this.headBg = headBg;
        this.reminderCountTv = reminderCountTv;
        this.reminderRv = reminderRv;
        this.topBarBelow = topBarBelow;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVaccinationReminderListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places getRoot() into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVaccinationReminderListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, and parent still supplies
        // layout params. Attaching then happens below only when asked, and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_vaccination_reminder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVaccinationReminderListBinding bind(@NonNull View rootView) {
        // Carries the ID currently being resolved so that a break out of the block leaves the
        // failing ID behind for the message.
        int id;
        missingId: {
            // First of eight lookups; with card and top_container both absent, card is reported
            // because the break happens here.
            id = R.id.card;
            FrameLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.contact_us;
            TextView contactUs = ViewBindings.findChildViewById(rootView, id);
            if (contactUs == null) {
                break missingId;
            }

            id = R.id.export_records_tv;
            RoundRectTextView exportRecordsTv = ViewBindings.findChildViewById(rootView, id);
            if (exportRecordsTv == null) {
                break missingId;
            }

            id = R.id.head_bg;
            ImageView headBg = ViewBindings.findChildViewById(rootView, id);
            if (headBg == null) {
                break missingId;
            }

            id = R.id.reminder_count_tv;
            TextView reminderCountTv = ViewBindings.findChildViewById(rootView, id);
            if (reminderCountTv == null) {
                break missingId;
            }

            id = R.id.reminder_rv;
            // Resolved like the other children; a view under this ID that is not a RecyclerView
            // fails with ClassCastException on assignment.
            RecyclerView reminderRv = ViewBindings.findChildViewById(rootView, id);
            if (reminderRv == null) {
                break missingId;
            }

            id = R.id.top_bar_below;
            View topBarBelow = ViewBindings.findChildViewById(rootView, id);
            if (topBarBelow == null) {
                break missingId;
            }

            id = R.id.top_container;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // Only reachable when all eight children were found; a root of another type throws
            // ClassCastException at this cast.
            return new ActivityVaccinationReminderListBinding((NestedScrollView) rootView, card,
                    contactUs, exportRecordsTv, headBg, reminderCountTv, reminderRv, topBarBelow,
                    topContainer);
        }
        // The full resource name, such as package:id/card, makes the exception message identify
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
