/*
 * Holds typed references to the views of the dialog_agreements layout. inflate builds the view
 * tree from that layout and passes it to bind, which looks up the cancel, content, line, submit
 * and title children by id in that order. A holder is built only if all five are found; otherwise
 * the first missing id is reported in a NullPointerException. getRoot returns the LinearLayout at
 * the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ContentTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class AgreementsDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView cancel;

    @androidx.annotation.NonNull
    public final ContentTextView content;

    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final TextView submit;

    @androidx.annotation.NonNull
    public final TextView title;

    public AgreementsDialogBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView cancel,
            @androidx.annotation.NonNull ContentTextView content, @androidx.annotation.NonNull View line, @androidx.annotation.NonNull TextView submit,
            @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.content = content;
        this.line = line;
        this.submit = submit;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AgreementsDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and it is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AgreementsDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the inflated root rather than the parent,
        // while parent still supplies layout params for the root. When attachToParent is true,
        // parent must not be null, because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_agreements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AgreementsDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still holding the failing id, which
        // skips the later lookups and the constructor.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.content;
            ContentTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // This id comes from the com.youth.banner R class rather than this app's R, so the
            // lookup matches whichever view carries that id.
            id = com.youth.banner.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a LinearLayout; a root of any other type
            // raises ClassCastException here.
            return new AgreementsDialogBinding((LinearLayout) rootView, cancel, content, line,
                    submit, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
