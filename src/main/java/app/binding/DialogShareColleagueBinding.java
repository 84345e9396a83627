package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

/**
 * Holds the seven required views of dialog_share_colleague. bind either finds every one or throws
 * naming the first absent id.
 */
public final class DialogShareColleagueBinding implements k5.b_2 {
    @j.o0_2
    public final LinearLayout rootView;
    @j.o0_2
    public final LinearLayout bottomLayout;
    @j.o0_2
    public final RoundRectTextView cancelBtn;
    @j.o0_2
    public final ImageView closeBtn;
    @j.o0_2
    public final RoundRectTextView confirmBtn;
    @j.o0_2
    public final RecyclerView recyclerView;
    @j.o0_2
    public final TextView remindTv;
    @j.o0_2
    public final TextView title;

    /**
     * No checks here. Views passed directly skip the presence checks done in bind.
     */
    public DialogShareColleagueBinding(@j.o0_2 LinearLayout rootView,
            @j.o0_2 LinearLayout bottomLayout, @j.o0_2 RoundRectTextView cancelBtn,
            @j.o0_2 ImageView closeBtn, @j.o0_2 RoundRectTextView confirmBtn,
            @j.o0_2 RecyclerView recyclerView, @j.o0_2 TextView remindTv,
            @j.o0_2 TextView title) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cancelBtn = cancelBtn;
        this.closeBtn = closeBtn;
        this.confirmBtn = confirmBtn;
        this.recyclerView = recyclerView;
        this.remindTv = remindTv;
        this.title = title;
    }

    @Override
    @j.o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @j.o0_2
    public static DialogShareColleagueBinding inflate(@j.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j.o0_2
    public static DialogShareColleagueBinding inflate(@j.o0_2 LayoutInflater inflater, @j.q0_2 ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and then adds the root manually. The binding
        // therefore gets the inflated root, not the parent. attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_share_colleague, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.o0_2
    public static DialogShareColleagueBinding bind(@j.o0_2 View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup so a break leaves id pointing at the view that
            // was not found.
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) k5.c_2.a(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            RoundRectTextView cancelBtn = (RoundRectTextView) k5.c_2.a(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = (ImageView) k5.c_2.a(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            RoundRectTextView confirmBtn = (RoundRectTextView) k5.c_2.a(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) k5.c_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.remind_tv;
            TextView remindTv = (TextView) k5.c_2.a(rootView, id);
            if (remindTv == null) {
                break missingId;
            }

            // The title id is taken from the banner library's R class. The layout's title view
            // must use that same id for the lookup to succeed.
            id = com.youth.banner.R.id.title;
            TextView title = (TextView) k5.c_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogShareColleagueBinding((LinearLayout) rootView, bottomLayout, cancelBtn,
                    closeBtn, confirmBtn, recyclerView, remindTv, title);
        }
        // Runs only after a break. The resource name of the missing id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
