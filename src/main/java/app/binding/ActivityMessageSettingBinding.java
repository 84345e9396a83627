/*
 * Gives typed access to the message-setting layout, a LinearLayout root holding one RecyclerView.
 * inflate builds the view tree from R.layout.activity_message_setting and passes it to bind. bind
 * can also be called directly on a tree inflated elsewhere. It confirms the list exists before
 * building the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child view.
   */
  @NonNull
  public final LinearLayout actionBarHost;

  @NonNull
  public final RecyclerView rvMsgSet;

  public ActivityMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarHost, @NonNull RecyclerView rvMsgSet) {
    this.rootView = rootView;
    this.actionBarHost = actionBarHost;
    this.rvMsgSet = rvMsgSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent, and
    // attaching is done separately below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout actionBarHost = (LinearLayout) rootView;

      id = R.id.rv_msg_set;
      RecyclerView rvMsgSet = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgSet == null) {
        break missingId;
      }

      return new ActivityMessageSettingBinding((LinearLayout) rootView, actionBarHost, rvMsgSet);
    }
    // id still holds the id whose lookup returned null, so the message names the missing view by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
