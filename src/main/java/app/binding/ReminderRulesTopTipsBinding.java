/*
 * Wraps the reminder rules top tips layout, whose root is a single TextView, so bind only checks
 * for null and casts, with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
public final class ReminderRulesTopTipsBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    /**
     * Holds the same TextView object as root, since the layout is that one view.
     */
    @NonNull
    public final TextView topTipsTv;

    public ReminderRulesTopTipsBinding(@NonNull TextView root, @NonNull TextView topTipsTv) {
        this.root = root;
        this.topTipsTv = topTipsTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ReminderRulesTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderRulesTopTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView attaches when requested and needs a
        // non-null parent then.
        View root = inflater.inflate(R.layout.activity_reminder_rules_setting_top_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderRulesTopTipsBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message "rootView" before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the view passed in is not a TextView.
        TextView topTipsTv = (TextView) rootView;

        return new ReminderRulesTopTipsBinding((TextView) rootView, topTipsTv);
    }
}
