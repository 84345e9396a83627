/*
 * Holds a layout under a ScrollView root with back, save and share controls, a bar RelativeLayout,
 * a container RelativeLayout, an AvatarView and two TextViews for names. inflate builds the tree
 * from the layout resource and always ends in bind. bind looks up the eight children by id in
 * field order and constructs the holder only when every lookup returns a view. The holder then
 * exposes them as public final fields and returns the ScrollView from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.AvatarView;
import com.evrodor.doctor.R;

public final class ActivityServiceCardBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final FrameLayout backBtn;
    @NonNull
    public final RelativeLayout barLayout;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AvatarView head;
    @NonNull
    public final TextView hospitalName;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView saveBtn;
    @NonNull
    public final TextView shareBtn;

    public ActivityServiceCardBinding(@NonNull ScrollView rootView, @NonNull FrameLayout backBtn,
            @NonNull RelativeLayout barLayout, @NonNull RelativeLayout container,
            @NonNull AvatarView head, @NonNull TextView hospitalName, @NonNull TextView name,
            @NonNull TextView saveBtn, @NonNull TextView shareBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.barLayout = barLayout;
        this.container = container;
        this.head = head;
        this.hospitalName = hospitalName;
        this.name = name;
        this.saveBtn = saveBtn;
        this.shareBtn = shareBtn;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; parent only lends layout params. A null
        // parent combined with attachToParent true makes addView below throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_service_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceCardBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id holding the id just tried. For example, if head is
        // absent, back_btn, bar_layout and container are found, the fourth lookup breaks, and the
        // exception names head even if save_btn or share_btn are also missing.
        missingId: {
            id = R.id.back_btn;
            FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bar_layout;
            RelativeLayout barLayout = ViewBindings.findChildViewById(rootView, id);
            if (barLayout == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.head;
            AvatarView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.hospital_name;
            TextView hospitalName = ViewBindings.findChildViewById(rootView, id);
            if (hospitalName == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.save_btn;
            TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.share_btn;
            TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView; any other type throws a
            // ClassCastException rather than the missing-view message.
            return new ActivityServiceCardBinding((ScrollView) rootView, backBtn, barLayout,
                    container, head, hospitalName, name, saveBtn, shareBtn);
        }
        // Reached only through a break. The resource name makes the exception text show which id
        // was absent instead of a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
