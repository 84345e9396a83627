/*
 * Holds typed references to the views of the action_bar_web_content_view layout, so callers can
 * reach the top bar buttons, title and content frame without repeated lookups. Callers get an
 * instance through inflate, which inflates the layout and hands the root to bind, or they call
 * bind directly on a view tree that already exists. bind resolves each required child by ID in a
 * fixed order and throws if any is absent, so a binding it returns has every field set. The root
 * itself also serves as actionBarHost.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ActionBarWebHost;

public final class ActionBarWebContentBinding implements ViewBinding {

    @NonNull
    public final ActionBarWebHost rootView;

    /**
     * Same object as rootView: bind casts the root rather than searching for a child, so the
     * layout's root must be an ActionBarWebHost.
     */
    @NonNull
    public final ActionBarWebHost actionBarHost;

    @NonNull
    public final ImageView closeBtnIcon;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final LinearLayout tpCloseBtn;

    @NonNull
    public final LinearLayout tpLeftBtn;

    @NonNull
    public final ImageView tpLeftIcon;

    @NonNull
    public final TextView tpLeftText;

    @NonNull
    public final LinearLayout tpRlRight;

    @NonNull
    public final TextView tpTitle;

    public ActionBarWebContentBinding(@NonNull ActionBarWebHost rootView,
            @NonNull ActionBarWebHost actionBarHost, @NonNull ImageView closeBtnIcon,
            @NonNull FrameLayout contentView, @NonNull RelativeLayout topBar,
            @NonNull LinearLayout tpCloseBtn, @NonNull LinearLayout tpLeftBtn,
            @NonNull ImageView tpLeftIcon, @NonNull TextView tpLeftText,
            @NonNull LinearLayout tpRlRight, @NonNull TextView tpTitle) {
        this.rootView = rootView;
        this.actionBarHost = actionBarHost;
        this.closeBtnIcon = closeBtnIcon;
        this.contentView = contentView;
        this.topBar = topBar;
        this.tpCloseBtn = tpCloseBtn;
        this.tpLeftBtn = tpLeftBtn;
        this.tpLeftIcon = tpLeftIcon;
        this.tpLeftText = tpLeftText;
        this.tpRlRight = tpRlRight;
        this.tpTitle = tpTitle;
    }

    @Override
    @NonNull
    public ActionBarWebHost getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarWebContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, layout parameters declared on the layout's root element are not
        // applied until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarWebContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the parent is used only to build layout
        // parameters for the root. The addView below does the attaching, and it needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.action_bar_web_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarWebContentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a lookup fails, the labeled block is left
        // with id still set, so the exception names the first missing view. For example, if
        // close_btn_icon is found but content_view is not, id is R.id.content_view and the message
        // ends with that view's resource name.
        int id;
        missingId: {
            // The root is cast, not looked up. A root of any other type fails here with
            // ClassCastException before any child is searched.
            ActionBarWebHost actionBarHost = (ActionBarWebHost) rootView;

            id = R.id.close_btn_icon;
            // findChildViewById searches only below rootView, not the root itself, and returns
            // null when no descendant has the ID.
            ImageView closeBtnIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeBtnIcon == null) {
                break missingId;
            }

            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.top_bar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tp_close_btn;
            LinearLayout tpCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (tpCloseBtn == null) {
                break missingId;
            }

            id = R.id.tp_left_btn;
            LinearLayout tpLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (tpLeftBtn == null) {
                break missingId;
            }

            id = R.id.tp_left_icon;
            ImageView tpLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (tpLeftIcon == null) {
                break missingId;
            }

            id = R.id.tp_left_text;
            TextView tpLeftText = ViewBindings.findChildViewById(rootView, id);
            if (tpLeftText == null) {
                break missingId;
            }

            id = R.id.tp_rl_right;
            LinearLayout tpRlRight = ViewBindings.findChildViewById(rootView, id);
            if (tpRlRight == null) {
                break missingId;
            }

            id = R.id.tp_title;
            TextView tpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tpTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as actionBarHost, so both fields
            // refer to the same view.
            return new ActionBarWebContentBinding((ActionBarWebHost) rootView, actionBarHost,
                    closeBtnIcon, contentView, topBar, tpCloseBtn, tpLeftBtn, tpLeftIcon, tpLeftText,
                    tpRlRight, tpTitle);
        }
        // Reached only by a break. getResourceName turns the numeric ID into its readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
