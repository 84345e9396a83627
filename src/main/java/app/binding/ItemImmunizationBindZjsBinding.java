/*
 * Binds the item_immunization_bind_zjs layout, a LinearLayout root that holds a RoundRectTextView
 * and a description TextView. inflate creates the tree and bind fills the final fields. The root
 * serves as both rootView and contentView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ItemImmunizationBindZjsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RoundRectTextView tvBindZjs;

  @NonNull
  public final TextView tvDesc;

  public ItemImmunizationBindZjsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RoundRectTextView tvBindZjs,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvBindZjs = tvBindZjs;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImmunizationBindZjsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImmunizationBindZjsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done below instead; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_immunization_bind_zjs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImmunizationBindZjsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // contentView is the root itself, so it is cast rather than looked up. This cast runs first,
      // so a root of the wrong type throws ClassCastException before any missing-view check.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.tv_bind_zjs;
      // Each lookup sets id first so that a break reports it; if tv_bind_zjs is present but
      // tv_desc is missing, the message names tv_desc.
      RoundRectTextView tvBindZjs = ViewBindings.findChildViewById(rootView, id);
      if (tvBindZjs == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemImmunizationBindZjsBinding((LinearLayout) rootView, contentView, tvBindZjs,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
