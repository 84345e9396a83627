/*
 * Holds typed references to the views of the action_bar_content_view layout, whose root is an
 * ActionBarHost containing a content frame and a top bar with a left button, icon and text, a
 * right area and a title. Callers either inflate the layout with inflate, which always ends in
 * bind, or hand an already inflated root to bind. bind resolves every child once in a fixed order
 * and only constructs the binding after all of them are found.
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
import com.evrodor.doctor.module.base.widget.ActionBarHost;

public final class ActionBarContentViewBinding implements ViewBinding {
  /**
   * When built by bind this is the same object as actionBarHost; getRoot returns this field.
   */
  @NonNull
  public final ActionBarHost rootView;

  @NonNull
  public final ActionBarHost actionBarHost;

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

  /**
   * Stores the given views as they are, with no checks; bind is the path that ensures they all
   * come from one inflated tree.
   */
  public ActionBarContentViewBinding(@NonNull ActionBarHost rootView,
      @NonNull ActionBarHost actionBarHost, @NonNull FrameLayout contentView,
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
  public ActionBarHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the new root rather than
    // the parent; a non-null parent only supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.action_bar_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActionBarContentViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-ID error; the root itself serves as actionBarHost because
      // findChildViewById only searches beneath it.
      ActionBarHost actionBarHost = (ActionBarHost) rootView;

      // id is reassigned before each lookup so that, after a break, it names the view not found;
      // if top_bar is absent, content_view was already found and id holds R.id.top_bar.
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

      return new ActionBarContentViewBinding((ActionBarHost) rootView, actionBarHost, contentView,
          topBar, tpLeftBtn, tpLeftIcon, tpLeftText, tpRlRight, tpTitle);
    }
    // getResourceName returns the package:type/entry form, so the message reads Missing required
    // view with ID: <package>:id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
