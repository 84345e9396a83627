/*
 * Holds typed references to the views of the dialog_preview_certification_failed_img layout.
 * Either inflate overload builds the view tree from that layout and passes its root to bind. bind
 * looks up the img_rv RecyclerView and the profession_name TextView and stores them with the root
 * in final fields. Callers then reach those views through the fields instead of searching the
 * tree, and if either id is absent, bind throws instead of returning a half-filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CertificationFailedImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final TextView professionName;

  public CertificationFailedImgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imgRv, @NonNull TextView professionName) {
    this.rootView = rootView;
    this.imgRv = imgRv;
    this.professionName = professionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificationFailedImgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root receives no layout parameters from a container, so its
    // own layout_ attributes are dropped until it is attached with new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificationFailedImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preview_certification_failed_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationFailedImgBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_rv;
      RecyclerView imgRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      id = R.id.profession_name;
      TextView professionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (professionName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new CertificationFailedImgBinding((LinearLayout) rootView, imgRv, professionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
