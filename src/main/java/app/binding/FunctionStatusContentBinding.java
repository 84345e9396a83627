/*
 * Holds the views of a status page: an empty-state widget, a top bar with a left icon and a title,
 * and a status view, all inside a LinearLayout root. A caller either inflates the layout through
 * inflate, which then calls bind, or passes an existing tree to bind. The fields are fixed at
 * construction, so one instance always refers to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

public final class FunctionStatusContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final AppCompatImageView tpLeftIcon;

  @NonNull
  public final TextView tpTitle;

  /**
   * This field is typed as a plain View, so any widget with the view_status ID satisfies the
   * lookup.
   */
  @NonNull
  public final View viewStatus;

  public FunctionStatusContentBinding(@NonNull LinearLayout rootView, @NonNull EmptyView evEmpty,
      @NonNull RelativeLayout topBar, @NonNull AppCompatImageView tpLeftIcon,
      @NonNull TextView tpTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.evEmpty = evEmpty;
    this.topBar = topBar;
    this.tpLeftIcon = tpLeftIcon;
    this.tpTitle = tpTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionStatusContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionStatusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_function_statuts_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionStatusContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // rootView is not a ViewGroup. In that case the very first lookup fails and ev_empty is the
      // ID reported.
      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tp_left_icon;
      AppCompatImageView tpLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tpLeftIcon == null) {
        break missingId;
      }

      id = R.id.tp_title;
      TextView tpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The five lookups above must all succeed before this line runs. The root is then cast to
      // LinearLayout, which throws ClassCastException if the layout's root is some other type.
      return new FunctionStatusContentBinding((LinearLayout) rootView, evEmpty, topBar, tpLeftIcon,
          tpTitle, viewStatus);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
