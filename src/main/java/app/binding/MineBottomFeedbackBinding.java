/*
 * Binds the item_mine_bottom_feedback layout, a FrameLayout root with one TextView child under id
 * service. Both inflate overloads end in bind. bind throws NullPointerException naming the id when
 * the child is missing, and otherwise wraps the root and the child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class MineBottomFeedbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView service;

  public MineBottomFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextView service) {
    this.rootView = rootView;
    this.service = service;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBottomFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root receives no layout params from its XML until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBottomFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_bottom_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBottomFeedbackBinding bind(@NonNull View rootView) {
    TextView service = ViewBindings.findChildViewById(rootView, R.id.service);
    if (service == null) {
      String missingId = rootView.getResources().getResourceName(R.id.service);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the passed root to be a FrameLayout; any other type throws
    // ClassCastException.
    return new MineBottomFeedbackBinding((FrameLayout) rootView, service);
  }
}
