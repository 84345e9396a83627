package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;

/**
 * The layout's root is itself the tip TextView, so root and topTipsTv are the same object.
 */
public final class ReminderRulesTopTipsBinding implements b_2 {
    @o0_2
    public final TextView root;

    @o0_2
    public final TextView topTipsTv;

    public ReminderRulesTopTipsBinding(@o0_2 TextView root, @o0_2 TextView topTipsTv) {
        this.root = root;
        this.topTipsTv = topTipsTv;
    }

    @Override
    @o0_2
    public TextView getRoot() {
        return root;
    }

    @o0_2
    public static ReminderRulesTopTipsBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ReminderRulesTopTipsBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reminder_rules_setting_top_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ReminderRulesTopTipsBinding bind(@o0_2 View rootView) {
        // Casting null does not throw, so without this check a null rootView would give a binding
        // whose fields are all null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView topTipsTv = (TextView) rootView;

        return new ReminderRulesTopTipsBinding((TextView) rootView, topTipsTv);
    }
}
