/*
 * Connects the item_mine_fixed_tools layout to ten typed fields under a LinearLayout root. These
 * are icons and titles for three entries plus three LinearLayout containers. inflate creates the
 * tree and passes it to bind. bind resolves all nine children by ID in a fixed sequence and throws
 * on the first one absent. The fields are final references to views in one inflated tree, and a
 * new inflate call yields an independent set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class MineFixedToolsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView activityIcon;

    @NonNull
    public final TextView activityTitle;

    /**
     * mamaban is a LinearLayout container that bind resolves separately from its own icon and
     * title views.
     */
    @NonNull
    public final LinearLayout mamaban;

    @NonNull
    public final ImageView mamabanIcon;

    @NonNull
    public final TextView mamabanTitle;

    /**
     * myArticles and sciCircle are LinearLayout containers. bind requires them but looks up no
     * child views inside them.
     */
    @NonNull
    public final LinearLayout myArticles;

    @NonNull
    public final LinearLayout sciCircle;

    @NonNull
    public final ImageView worksIcon;

    @NonNull
    public final TextView worksTitle;

    public MineFixedToolsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView activityIcon,
            @NonNull TextView activityTitle,
            @NonNull LinearLayout mamaban,
            @NonNull ImageView mamabanIcon,
            @NonNull TextView mamabanTitle,
            @NonNull LinearLayout myArticles,
            @NonNull LinearLayout sciCircle,
            @NonNull ImageView worksIcon,
            @NonNull TextView worksTitle
    ) {
        this.rootView = rootView;
        this.activityIcon = activityIcon;
        this.activityTitle = activityTitle;
        this.mamaban = mamaban;
        this.mamabanIcon = mamabanIcon;
        this.mamabanTitle = mamabanTitle;
        this.myArticles = myArticles;
        this.sciCircle = sciCircle;
        this.worksIcon = worksIcon;
        this.worksTitle = worksTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFixedToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFixedToolsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attach false lets the root get that parent's layout params while
        // attaching stays under the flag's control. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_mine_fixed_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFixedToolsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first and breaks out of this block on null. The throw after the
        // block can therefore name exactly which of the nine views was missing.
        missingId:
        {
            // The sequence is activity icon and title, mamaban and its icon and title,
            // my_articles, sci_circle, then works icon and title. For example, if sci_circle and
            // works_title are both absent, the error reports sci_circle.
            id = R.id.activity_icon;
            ImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
            if (activityIcon == null) {
                break missingId;
            }

            id = R.id.activity_title;
            TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.mamaban;
            LinearLayout mamaban = ViewBindings.findChildViewById(rootView, id);
            if (mamaban == null) {
                break missingId;
            }

            id = R.id.mamaban_icon;
            ImageView mamabanIcon = ViewBindings.findChildViewById(rootView, id);
            if (mamabanIcon == null) {
                break missingId;
            }

            id = R.id.mamaban_title;
            TextView mamabanTitle = ViewBindings.findChildViewById(rootView, id);
            if (mamabanTitle == null) {
                break missingId;
            }

            id = R.id.my_articles;
            LinearLayout myArticles = ViewBindings.findChildViewById(rootView, id);
            if (myArticles == null) {
                break missingId;
            }

            id = R.id.sci_circle;
            LinearLayout sciCircle = ViewBindings.findChildViewById(rootView, id);
            if (sciCircle == null) {
                break missingId;
            }

            id = R.id.works_icon;
            ImageView worksIcon = ViewBindings.findChildViewById(rootView, id);
            if (worksIcon == null) {
                break missingId;
            }

            id = R.id.works_title;
            TextView worksTitle = ViewBindings.findChildViewById(rootView, id);
            if (worksTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException even after every child was found.
            return new MineFixedToolsBinding((LinearLayout) rootView, activityIcon, activityTitle,
                    mamaban, mamabanIcon, mamabanTitle, myArticles, sciCircle, worksIcon, worksTitle);
        }
        // The resource name makes the message readable, for example identifying which entry in the
        // layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
