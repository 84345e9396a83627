/*
 * Binds the ptr_theme_old_header layout: a LinearLayout root with an ImageView, two TextViews, a
 * nested LinearLayout and a ProgressView found beneath it. Every child id carries the
 * ptr_classic_header_rotate_view prefix, and bind maps each id to a shorter field name before
 * calling the constructor. Callers obtain the binding from inflate or bind and then reach the
 * views through the public final fields, with getRoot returning the root.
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

import com.rey.material.widget.ProgressView;
import com.evrodor.doctor.R;

public final class PtrThemeOldHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final TextView headerLastUpdate;

  @NonNull
  public final LinearLayout headerText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ProgressView progressbar;

  public PtrThemeOldHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView rotateView,
      @NonNull TextView headerLastUpdate, @NonNull LinearLayout headerText,
      @NonNull TextView headerTitle, @NonNull ProgressView progressbar) {
    this.rootView = rootView;
    this.rotateView = rotateView;
    this.headerLastUpdate = headerLastUpdate;
    this.headerText = headerText;
    this.headerTitle = headerTitle;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtrThemeOldHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrThemeOldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root only borrows layout params from parent. The separate
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ptr_theme_old_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrThemeOldHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below jumps past the return with id still set to the view that was
    // not found.
    missingId: {
      // Field names differ from the ids; for example headerTitle is found under
      // ptr_classic_header_rotate_view_header_title. Renaming a view id therefore means changing
      // the matching R.id reference here.
      id = R.id.ptr_classic_header_rotate_view;
      ImageView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_last_update;
      TextView headerLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (headerLastUpdate == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_text;
      LinearLayout headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_progressbar;
      ProgressView progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast to LinearLayout at this
      // point, so another root type fails with ClassCastException.
      return new PtrThemeOldHeaderBinding((LinearLayout) rootView, rotateView, headerLastUpdate,
          headerText, headerTitle, progressbar);
    }
    // The resource name, such as one ending in header_last_update, makes the message point at the
    // exact view that was absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
