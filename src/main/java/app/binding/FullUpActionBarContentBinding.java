/*
 * Binds a page frame whose root is a FullUpActionBarHost. The host holds a top bar (a left button
 * with an icon and text, a title, and a right-side container) and a FrameLayout content area. bind
 * casts the root first and then resolves seven children by id. As a result, the binding exposes
 * the same host object twice, as rootView and as actionBarHost.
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
import com.evrodor.doctor.module.base.widget.FullUpActionBarHost;

public final class FullUpActionBarContentBinding implements ViewBinding {
  @NonNull
  public final FullUpActionBarHost rootView;

  /**
   * Points to the same object as rootView, since both come from the single root passed to bind.
   */
  @NonNull
  public final FullUpActionBarHost actionBarHost;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RelativeLayout topBar;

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

  public FullUpActionBarContentBinding(@NonNull FullUpActionBarHost rootView,
      @NonNull FullUpActionBarHost actionBarHost, @NonNull FrameLayout contentView,
      @NonNull RelativeLayout topBar, @NonNull LinearLayout tpLeftBtn,
      @NonNull ImageView tpLeftIcon, @NonNull TextView tpLeftText,
      @NonNull LinearLayout tpRlRight, @NonNull TextView tpTitle) {
    this.rootView = rootView;
    this.actionBarHost = actionBarHost;
    this.contentView = contentView;
    this.topBar = topBar;
    this.tpLeftBtn = tpLeftBtn;
    this.tpLeftIcon = tpLeftIcon;
    this.tpLeftText = tpLeftText;
    this.tpRlRight = tpRlRight;
    this.tpTitle = tpTitle;
  }

  @Override
  @NonNull
  public FullUpActionBarHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FullUpActionBarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullUpActionBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only provides layout params. With
    // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.full_up_action_bar_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullUpActionBarContentBinding bind(@NonNull View rootView) {
    // The root view itself is the action bar host.
    FullUpActionBarHost actionBarHost = (FullUpActionBarHost) rootView;
    // The cast above runs before any lookup. A root of the wrong type therefore fails with a
    // ClassCastException immediately, before any child is searched.
    int id;
    // The seven lookups run in the listed order, from content_view to tp_title. The first that
    // returns null leaves its id in id for the error message. For example, if top_bar is missing,
    // tp_title is never searched.
    missingId: {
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

      // The second cast repeats the first on the same object. It cannot fail here, because the
      // earlier cast already succeeded.
      return new FullUpActionBarContentBinding((FullUpActionBarHost) rootView, actionBarHost,
          contentView, topBar, tpLeftBtn, tpLeftIcon, tpLeftText, tpRlRight, tpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
