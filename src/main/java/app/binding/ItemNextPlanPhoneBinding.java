/*
 * Inflates or binds a row layout with a RelativeLayout root holding two required text views,
 * callBtn and relativeName. Both inflate overloads go through bind, which looks up the ids in that
 * order. bind then returns the binding or throws, naming the first missing id.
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

import com.evrodor.doctor.R;

public final class ItemNextPlanPhoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final TextView callBtn;
  @NonNull
  public final TextView relativeName;
  public ItemNextPlanPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView callBtn,
      @NonNull TextView relativeName) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.relativeName = relativeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_ attributes from the XML are not
   * applied until a parent later sets its layout params.
   */
  @NonNull
  public static ItemNextPlanPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextPlanPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_next_plan_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextPlanPhoneBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break jumps past the return with id set to the failed lookup. If call_btn is found but
    // relative_name is not, id is R.id.relative_name and the message names that entry.
    missingId: {
      id = R.id.call_btn;
      TextView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.relative_name;
      TextView relativeName = ViewBindings.findChildViewById(rootView, id);
      if (relativeName == null) {
        break missingId;
      }

      return new ItemNextPlanPhoneBinding((RelativeLayout) rootView, callBtn, relativeName);
    }
    // getResourceName renders id as package:type/entry text, so the message shows the missing
    // view's resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
