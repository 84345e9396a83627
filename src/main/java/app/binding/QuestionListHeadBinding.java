/*
 * Binds the question list header layout, whose root is a RelativeLayout, to its two text views.
 * The inflate methods inflate the layout and pass the root to bind. The bind method requires both
 * ids and throws with the first missing one's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class QuestionListHeadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView modifyTv;

    @NonNull
    public final TextView questionNumTv;

    public QuestionListHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView modifyTv,
            @NonNull TextView questionNumTv) {
        this.rootView = rootView;
        this.modifyTv = modifyTv;
        this.questionNumTv = questionNumTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionListHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not applied until the header is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionListHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is named item_question_list_head_layou, and that exact name must
        // match the layout file.
        View root = inflater.inflate(R.layout.item_question_list_head_layou, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent fails, because addView is called
            // on the parent directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionListHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is assigned before the lookup, so if modify_tv is absent, the break leaves id
            // on it and the throw reports modify_tv even when question_num_tv is also absent.
            id = R.id.modify_tv;
            TextView modifyTv = ViewBindings.findChildViewById(rootView, id);
            if (modifyTv == null) {
                break missingId;
            }

            id = R.id.question_num_tv;
            TextView questionNumTv = ViewBindings.findChildViewById(rootView, id);
            if (questionNumTv == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after both
            // lookups succeed.
            return new QuestionListHeadBinding((RelativeLayout) rootView, modifyTv, questionNumTv);
        }
        // The numeric id is turned into its full package:type/entry name so the error names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
