/*
 * Binds the activity_upload_supplemental_agreement layout: a RelativeLayout root containing a
 * FrameLayout content container and an EmptyView. bind checks content_container and then
 * empty_view, and leaves a labeled block at the first missing one so the shared id names it in the
 * thrown exception. Successful lookups produce an instance whose three fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

public final class SupplementalAgreementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final EmptyView emptyView;

  public SupplementalAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementalAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementalAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build the root's layout params from
    // it; the addView below attaches only on request.
    View root = inflater.inflate(R.layout.activity_upload_supplemental_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementalAgreementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout and throws ClassCastException for any other view
      // passed to bind.
      return new SupplementalAgreementBinding((RelativeLayout) rootView, contentContainer,
          emptyView);
    }
    // If content_container is missing, empty_view is never looked up and id still holds the
    // content_container id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
