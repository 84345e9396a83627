/*
 * Binds the item_user_hospital layout: a RelativeLayout root with an AutoWrapHBox, a
 * RoundRectTextView and two TextViews. inflate creates the view and passes it to bind, which finds
 * the four children by id in order, stops at the first one missing and reports it by resource name
 * in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.AutoWrapHBox;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ItemUserHospitalBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AutoWrapHBox autoBox;

  @NonNull
  public final RoundRectTextView myHsTag;

  @NonNull
  public final TextView switchBtn;

  /**
   * Filled from R.id.tv_hospital_name; the constructor takes it as tvHospitalName.
   */
  @NonNull
  public final TextView hospitalName;

  /**
   * Arguments are stored unchecked; parameter tvHospitalName becomes the hospitalName field, and
   * bind passes its local hospitalName in that position.
   */
  public ItemUserHospitalBinding(@NonNull RelativeLayout root,
      @NonNull AutoWrapHBox autoBox, @NonNull RoundRectTextView myHsTag,
      @NonNull TextView switchBtn, @NonNull TextView tvHospitalName) {
    this.root = root;
    this.autoBox = autoBox;
    this.myHsTag = myHsTag;
    this.switchBtn = switchBtn;
    this.hospitalName = tvHospitalName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
       }

  @NonNull
  public static ItemUserHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching with addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHospitalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.auto_box;
      // Searched among rootView's descendants; a root that is not a ViewGroup finds nothing, so
      // this first lookup breaks with id auto_box.
      AutoWrapHBox autoBox = ViewBindings.findChildViewById(rootView, id);
      if (autoBox == null) {
        break missingId;
      }

      id = R.id.my_hs_tag;
      RoundRectTextView myHsTag = ViewBindings.findChildViewById(rootView, id);
      if (myHsTag == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      TextView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_hospital_name;
      TextView hospitalName = ViewBindings.findChildViewById(rootView, id);
      if (hospitalName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise ClassCastException is thrown even
      // though every child was found.
      return new ItemUserHospitalBinding((RelativeLayout) rootView, autoBox, myHsTag, switchBtn,
          hospitalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
