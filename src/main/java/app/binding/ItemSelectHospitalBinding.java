/*
 * Holds typed references to a list item with a LinearLayout root and two TextViews. inflate
 * creates the item and hands it to bind. bind finds both text views by id and either returns a
 * holder or throws an exception naming the first id it could not find.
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

public final class ItemSelectHospitalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final TextView location;

  public ItemSelectHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hospitalName, @NonNull TextView location) {
    this.rootView = rootView;
    this.hospitalName = hospitalName;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an item with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, and a parent is needed only to
    // derive layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_select_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectHospitalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both ids reports hospital_name. If only
      // location is missing, id is R.id.location at the break.
      id = R.id.hospital_name;
      TextView hospitalName = ViewBindings.findChildViewById(rootView, id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectHospitalBinding((LinearLayout) rootView, hospitalName, location);
    }
    // Reached only via break. getResourceName gives the package:type/entry name of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
