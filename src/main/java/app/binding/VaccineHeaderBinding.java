/*
 * Binds the vaccine_header layout, which holds a TextView for the category name and a plain View
 * used as a top divider under a LinearLayout root. inflate always delegates to bind. bind looks up
 * both children by id and returns a binding only when both exist.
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

import com.evrodor.doctor.R;

public final class VaccineHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * Declared as View, so any view type under top_divider satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  public VaccineHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vaccine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new VaccineHeaderBinding((LinearLayout) rootView, categoryName, topDivider);
    }
    // If category_name is found and top_divider is not, id holds R.id.top_divider, and its
    // resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
