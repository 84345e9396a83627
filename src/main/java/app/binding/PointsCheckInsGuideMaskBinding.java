/*
 * Wraps the home_fragment_points_check_ins_guide_mask_layout layout, a LinearLayout holding a
 * RoundRectTextView and two TextViews, as a binding. Both inflate overloads lead to bind. bind
 * finds the three children by ID and either returns the binding or throws a NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.viewbinding.ViewBindings;
public final class PointsCheckInsGuideMaskBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RoundRectTextView confirmBtn;

  @androidx.annotation.NonNull
  public final TextView text01;

  @androidx.annotation.NonNull
  public final TextView text02;

  public PointsCheckInsGuideMaskBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RoundRectTextView confirmBtn, @androidx.annotation.NonNull TextView text01,
      @androidx.annotation.NonNull TextView text02) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.text01 = text01;
    this.text02 = text02;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PointsCheckInsGuideMaskBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PointsCheckInsGuideMaskBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from this class's name, so a search for a layout named
    // after the class will not find the file this binds.
    View root = inflater.inflate(R.layout.home_fragment_points_check_ins_guide_mask_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PointsCheckInsGuideMaskBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Lookups go confirm_btn, text_01, text_02. For example, if text_01 is absent, confirmBtn has
    // already been found, the break leaves id at text_01, and text_02 is never searched.
    missingId: {
      id = R.id.confirm_btn;
      RoundRectTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.text_01;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.text_02;
      TextView text02 = ViewBindings.findChildViewById(rootView, id);
      if (text02 == null) {
        break missingId;
      }

      // This line is reached only with all three children non-null, which matches the NonNull
      // annotations on the fields. The root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new PointsCheckInsGuideMaskBinding((LinearLayout) rootView, confirmBtn, text01,
          text02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
