/*
 * Gives typed access to the activity_capture layout: a LinearLayout root and five child views, so
 * callers avoid repeated id lookups. Either inflate overload creates the view tree and passes it
 * to bind, which checks each required child and then builds the instance. bind can also be called
 * on a view that was inflated elsewhere. All fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView tpLeftIcon;

  @NonNull
  public final TextView tpRightButton;

  @NonNull
  public final TextView tpTitle;

  public ActivityCaptureBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
                                 @NonNull RelativeLayout topBar, @NonNull ImageView tpLeftIcon,
                                 @NonNull TextView tpRightButton, @NonNull TextView tpTitle) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
    this.tpLeftIcon = tpLeftIcon;
    this.tpRightButton = tpRightButton;
    this.tpTitle = tpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent supplied but attachToRoot false, so the root takes the parent's
   * layout parameters, then adds it by hand only when attachToParent is true. That path needs a
   * non-null parent; the one-argument overload passes null and false.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step stores its id before searching, and the first null result breaks out of this block
    // and skips the return. The code after the block then reports that exact id. For example, if
    // tp_left_icon is absent, container and top_bar are found, id holds R.id.tp_left_icon, and the
    // exception names it.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tp_left_icon;
      ImageView tpLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tpLeftIcon == null) {
        break missingId;
      }

      id = R.id.tp_right_button;
      TextView tpRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tpRightButton == null) {
        break missingId;
      }

      id = R.id.tp_title;
      TextView tpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException even when all five children exist.
      return new ActivityCaptureBinding((LinearLayout) rootView, container, topBar, tpLeftIcon,
          tpRightButton, tpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
