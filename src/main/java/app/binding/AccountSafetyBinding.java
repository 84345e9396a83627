/*
 * Wraps the inflated account-safety layout so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload inflates the layout and hands the result to bind,
 * which resolves the one child it needs and builds the holder. getRoot then exposes the outer
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class AccountSafetyBinding implements ViewBinding {
    @NonNull
    public final RoundRectTextView account;
    @NonNull
    public final LinearLayout actionBarHost;
    @NonNull
    public final LinearLayout root;

    public AccountSafetyBinding(@NonNull LinearLayout rootView, @NonNull RoundRectTextView account, @NonNull LinearLayout actionBarHost) {
        this.root=rootView;
        this.account=account;
        this.actionBarHost=actionBarHost;
    }

    @NonNull
    public static AccountSafetyBinding bind(@NonNull View view) {
        // Only the account view is looked up; the root itself is reused below for two fields.
        RoundRectTextView roundRectTextView = (RoundRectTextView) ViewBindings.findChildViewById(view, R.id.account);
        if (roundRectTextView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            // root and actionBarHost receive the same LinearLayout, so both fields point at one
            // object.
            return new AccountSafetyBinding(linearLayout,roundRectTextView,linearLayout);
        }
        // Reached only when the account child is absent; the message names it by its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.account)));
    }

    @NonNull
    public static AccountSafetyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater,null,false);
    }

    @NonNull
    public static AccountSafetyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_account_safety, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
