/*
 * Binds a layout whose FrameLayout root holds a FrameLayout content area and an EmptyView, giving
 * callers typed references to both. Both inflate overloads pass the new root to bind, which checks
 * content_frame first and then empty_view. bind throws a NullPointerException naming the first ID
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

public final class OutpatientAdmissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EmptyView emptyView;

  public OutpatientAdmissionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientAdmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientAdmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root itself, which bind needs for its FrameLayout cast; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_outpatient_admission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientAdmissionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // If content_frame is missing, the block breaks at once with id still equal to
    // R.id.content_frame, so the message names it even when empty_view is also gone.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // FrameLayout.
      return new OutpatientAdmissionBinding((FrameLayout) rootView, contentFrame, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
