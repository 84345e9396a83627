/*
 * Binds an activity_certificate_home layout to typed fields: a FrameLayout root holding a content
 * FrameLayout and an EmptyView. The inflate overloads create the tree and hand it to bind, which
 * checks that both children exist before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CertificateHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EmptyView emptyView;

  public CertificateHomeBinding(@NonNull FrameLayout rootView,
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
  public static CertificateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when attaching is requested, so bind receives the new
    // view and not the parent. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_certificate_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, with id updated first. If content_frame is found but
    // empty_view is not, id holds empty_view when the block is left, and the exception names that
    // ID.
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

      // A root of any type other than FrameLayout causes a ClassCastException here.
      return new CertificateHomeBinding((FrameLayout) rootView, contentFrame, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
