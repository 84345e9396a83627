/*
 * Binds the activity_vaccination_reminder_setting_bottom_layout_style1 layout, a FrameLayout root
 * holding an ImageView and a TextView, to typed fields. inflate creates the tree and passes it to
 * bind. bind finds both children by id and builds the instance, or throws a NullPointerException
 * naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.R;

public final class VaccinationReminderBottomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView reminderTv;

    public VaccinationReminderBottomBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
            @NonNull TextView reminderTv) {
        this.rootView = rootView;
        this.icon = icon;
        this.reminderTv = reminderTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VaccinationReminderBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VaccinationReminderBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the fully qualified com.evrodor.doctor.R because the plain R
        // in this file refers to the imported com.youth.banner.R.
        View root = inflater.inflate(com.evrodor.doctor.R.layout.activity_vaccination_reminder_setting_bottom_layout_style1,
                parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VaccinationReminderBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This id comes from the imported com.youth.banner R class, while the layout and
            // reminder_tv use com.evrodor.doctor.R.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.evrodor.doctor.R.id.reminder_tv;
            TextView reminderTv = ViewBindings.findChildViewById(rootView, id);
            if (reminderTv == null) {
                break missingId;
            }

            // Only two views are required; the root is cast to FrameLayout after both are found,
            // so a missing view is reported before a wrong root type.
            return new VaccinationReminderBottomBinding((FrameLayout) rootView, icon, reminderTv);
        }
        // Example: if icon is found but reminder_tv is not, id holds
        // com.evrodor.doctor.R.id.reminder_tv, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
