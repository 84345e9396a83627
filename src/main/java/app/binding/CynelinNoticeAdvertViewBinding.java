/*
 * Binds the cynelin_notice_advert_view layout, whose only required child is an AdapterViewFlipper
 * under a LinearLayout root. inflate builds the tree, optionally adds it to a parent, and hands it
 * to bind, which returns the binding or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

/**
 * Holds the single flipper view of cynelin_notice_advert_view. It is non-null after bind.
 */
public final class CynelinNoticeAdvertViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found by id below the root, so the flipper cannot be the root view itself.
   */
  @NonNull
  public final AdapterViewFlipper viewFlipper;

  public CynelinNoticeAdvertViewBinding(@NonNull LinearLayout rootView,
      @NonNull AdapterViewFlipper viewFlipper) {
    this.root = rootView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CynelinNoticeAdvertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CynelinNoticeAdvertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.cynelin_notice_advert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CynelinNoticeAdvertViewBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, break out with its id.
    int id;
    missingId: {
      id = R.id.view_flipper;
      AdapterViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a non-LinearLayout root fails with
      // ClassCastException only once the flipper has been found.
      return new CynelinNoticeAdvertViewBinding((LinearLayout) rootView, viewFlipper);
    }
    // With a single lookup, id here can only be R.id.view_flipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
