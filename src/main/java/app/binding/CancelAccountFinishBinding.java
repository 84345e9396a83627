/*
 * Gives typed access to the views of fragment_cancel_account_finish_view: four reason check boxes,
 * a remark input with its counter text, a scroll container and previous and next buttons. inflate
 * builds the view tree and passes it to bind, and bind can also be used on a tree inflated
 * elsewhere. bind looks up eleven children in a fixed order and throws on the first one that is
 * absent, so every field of a returned binding is non-null. The root must be a
 * KeyBoardResizeLayout, and it is cast only after all the lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.common.widget.AutoScrollFocusEditText;
import com.evrodor.common.widget.KeyBoardResizeLayout;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class CancelAccountFinishBinding implements ViewBinding {

    @NonNull
    public final KeyBoardResizeLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final CheckBox logoutReasonOtherBtn;

    /**
     * Bound to the view with ID logout_reason_other_intput. The field name and the ID differ, so
     * search by the ID when editing the layout.
     */
    @NonNull
    public final LinearLayout logoutReasonOtherInput;

    @NonNull
    public final CheckBox logoutReasonSafetyBtn;

    @NonNull
    public final CheckBox logoutReasonSurplusBtn;

    @NonNull
    public final CheckBox logoutReasonUnbindPhoneBtn;

    @NonNull
    public final RoundRectTextView nextBtn;

    @NonNull
    public final RoundRectTextView previousBtn;

    @NonNull
    public final TextView remarkNumText;

    @NonNull
    public final AutoScrollFocusEditText remarkText;

    @NonNull
    public final NestedScrollView scrollView;

    public CancelAccountFinishBinding(@NonNull KeyBoardResizeLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull CheckBox logoutReasonOtherBtn,
            @NonNull LinearLayout logoutReasonOtherInput,
            @NonNull CheckBox logoutReasonSafetyBtn, @NonNull CheckBox logoutReasonSurplusBtn,
            @NonNull CheckBox logoutReasonUnbindPhoneBtn, @NonNull RoundRectTextView nextBtn,
            @NonNull RoundRectTextView previousBtn, @NonNull TextView remarkNumText,
            @NonNull AutoScrollFocusEditText remarkText, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.logoutReasonOtherBtn = logoutReasonOtherBtn;
        this.logoutReasonOtherInput = logoutReasonOtherInput;
        this.logoutReasonSafetyBtn = logoutReasonSafetyBtn;
        this.logoutReasonSurplusBtn = logoutReasonSurplusBtn;
        this.logoutReasonUnbindPhoneBtn = logoutReasonUnbindPhoneBtn;
        this.nextBtn = nextBtn;
        this.previousBtn = previousBtn;
        this.remarkNumText = remarkNumText;
        this.remarkText = remarkText;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public KeyBoardResizeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelAccountFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout parameters declared on the root element are not applied
        // until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelAccountFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters here. Attaching is done by the
        // addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_cancel_account_finish_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelAccountFinishBinding bind(@NonNull View rootView) {
        // Tracks which ID is being resolved so the exception after the block can name it. Each
        // failed lookup breaks out with id left at its own value.
        int id;
        missingId: {
            id = R.id.bottom_layout;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none matches. A view that has the matching ID but a different
            // class fails at this assignment with ClassCastException.
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.logout_reason_other_btn;
            CheckBox logoutReasonOtherBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutReasonOtherBtn == null) {
                break missingId;
            }

            // The lookup order decides which ID is reported when several are missing. If both this
            // view and scroll_view are absent, the message names logout_reason_other_intput,
            // because the block exits here first.
            id = R.id.logout_reason_other_intput;
            LinearLayout logoutReasonOtherInput = ViewBindings.findChildViewById(rootView, id);
            if (logoutReasonOtherInput == null) {
                break missingId;
            }

            id = R.id.logout_reason_safety_btn;
            CheckBox logoutReasonSafetyBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutReasonSafetyBtn == null) {
                break missingId;
            }

            id = R.id.logout_reason_surplus_btn;
            CheckBox logoutReasonSurplusBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutReasonSurplusBtn == null) {
                break missingId;
            }

            id = R.id.logout_reason_unbind_phone_btn;
            CheckBox logoutReasonUnbindPhoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutReasonUnbindPhoneBtn == null) {
                break missingId;
            }

            id = R.id.next_btn;
            RoundRectTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.previous_btn;
            RoundRectTextView previousBtn = ViewBindings.findChildViewById(rootView, id);
            if (previousBtn == null) {
                break missingId;
            }

            id = R.id.remark_num_text;
            TextView remarkNumText = ViewBindings.findChildViewById(rootView, id);
            if (remarkNumText == null) {
                break missingId;
            }

            id = R.id.remark_text;
            AutoScrollFocusEditText remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is cast last, so a tree that is missing a child reports the missing ID even
            // if its root is also the wrong type.
            return new CancelAccountFinishBinding((KeyBoardResizeLayout) rootView, bottomLayout,
                    logoutReasonOtherBtn, logoutReasonOtherInput, logoutReasonSafetyBtn,
                    logoutReasonSurplusBtn, logoutReasonUnbindPhoneBtn, nextBtn, previousBtn,
                    remarkNumText, remarkText, scrollView);
        }
        // Reached only by a break out of the block. getResourceName converts the numeric id to its
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
