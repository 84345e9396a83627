/*
 * Gives typed access to the view_doctor_head layout, a RelativeLayout root that holds one
 * RemoteImageView. Both inflate overloads create the tree and pass it to bind. bind finds riv_head
 * and builds the holder, or throws naming riv_head if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewDoctorHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RemoteImageView rivHead;

  public ViewDoctorHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RemoteImageView rivHead) {
    this.rootView = rootView;
    this.rivHead = rivHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoctorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the head view is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoctorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root rather than the parent;
    // attaching is done below when requested.
    View root = inflater.inflate(R.layout.view_doctor_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoctorHeadBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    // riv_head is the only required child, so it is the only id that the error message can name.
    missingId: {
      id = R.id.riv_head;
      RemoteImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ViewDoctorHeadBinding((RelativeLayout) rootView, rivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
