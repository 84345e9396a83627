/*
 * Gives typed access to the dialog_auth layout: a LinearLayout root with eight required child
 * views, including a rey material CheckBox and a ContentTextView. bind looks up each child by id
 * in the order of the fields and builds the binding only when all are present. Both inflate
 * overloads create the tree and end in bind. Callers show getRoot and read or change the children
 * through the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ContentTextView;

public final class DialogAuthBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView cancel;
    @androidx.annotation.NonNull
    public final CheckBox ckAgreement;
    @androidx.annotation.NonNull
    public final TextView content;
    /**
     * line is typed as plain View, so any view class under that id is accepted without a cast.
     */
    @androidx.annotation.NonNull
    public final View line;
    @androidx.annotation.NonNull
    public final LinearLayout rlAgreement;
    @androidx.annotation.NonNull
    public final TextView submit;
    @androidx.annotation.NonNull
    public final TextView title;
    @androidx.annotation.NonNull
    public final ContentTextView tvAgreement;

    /**
     * Copies the references without checking them; the NonNull annotations are a contract that
     * bind meets by building the binding only after every lookup has succeeded.
     */
    public DialogAuthBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView cancel,
            @androidx.annotation.NonNull CheckBox ckAgreement, @androidx.annotation.NonNull TextView content, @androidx.annotation.NonNull View line,
            @androidx.annotation.NonNull LinearLayout rlAgreement, @androidx.annotation.NonNull TextView submit,
            @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull ContentTextView tvAgreement) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.ckAgreement = ckAgreement;
        this.content = content;
        this.line = line;
        this.rlAgreement = rlAgreement;
        this.submit = submit;
        this.title = title;
        this.tvAgreement = tvAgreement;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogAuthBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogAuthBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_auth, parent, false);
        // addView is called on parent directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogAuthBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step writes id before it searches, so after a break id holds the view that was not
        // found. For example, if cancel and submit are both absent, only cancel is reported
        // because it is searched first.
        missingId: {
            id = R.id.cancel;
            TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ck_agreement;
            // The cast targets the rey material CheckBox, not android.widget.CheckBox, so the view
            // under ck_agreement must be of that class.
            CheckBox ckAgreement = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ckAgreement == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.line;
            View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rl_agreement;
            LinearLayout rlAgreement = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlAgreement == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Unlike the other lookups, this id constant is read from com.youth.banner.R instead
            // of the app's R. The search matches whichever view in this tree carries that id
            // value.
            id = com.youth.banner.R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            ContentTextView tvAgreement = (ContentTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout; any other root throws ClassCastException after
            // all the children were found.
            return new DialogAuthBinding((LinearLayout) rootView, cancel, ckAgreement, content, line,
                    rlAgreement, submit, title, tvAgreement);
        }
        // getResourceName converts the int id into its package-qualified resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
