/*
 * Binds the faq_tag_view layout: a LinearLayout root and a RoundRectTextView child with id
 * tv_label_view. A caller either inflates through one of the inflate overloads or passes an
 * existing root to bind. Both paths end in bind, which rejects a layout that lacks the child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class FaqTagViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundRectTextView tvLabelView;

  public FaqTagViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectTextView tvLabelView) {
    this.rootView = rootView;
    this.tvLabelView = tvLabelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // layout params built from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqTagViewBinding bind(@NonNull View rootView) {
    RoundRectTextView tvLabelView = ViewBindings.findChildViewById(rootView, R.id.tv_label_view);
    if (tvLabelView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_label_view);
      // getResourceName turns the numeric id into its package:type/name form for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FaqTagViewBinding((LinearLayout) rootView, tvLabelView);
  }
}
