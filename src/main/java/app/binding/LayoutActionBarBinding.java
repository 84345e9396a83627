/*
 * Holds typed references to a top bar built on a RelativeLayout root: a left button group with its
 * icon and text, a right-side container and a title. inflate produces the view and passes it to
 * bind. bind takes the root itself as topBar and then resolves the five remaining children by id,
 * stopping at the first one that is absent. rootView and topBar always refer to the same object,
 * so either field can be used to change the bar's own layout or visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class LayoutActionBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * The tapped group that contains tpLeftIcon and tpLeftText, which are also exposed separately.
   */
  @NonNull
  public final LinearLayout tpLeftBtn;

  @NonNull
  public final ImageView tpLeftIcon;

  @NonNull
  public final TextView tpLeftText;

  /**
   * A container the caller can fill with its own right-side views.
   */
  @NonNull
  public final LinearLayout tpRlRight;

  @NonNull
  public final TextView tpTitle;

  public LayoutActionBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout topBar,
      @NonNull LinearLayout tpLeftBtn, @NonNull ImageView tpLeftIcon,
      @NonNull TextView tpLeftText, @NonNull LinearLayout tpRlRight, @NonNull TextView tpTitle) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tpLeftBtn = tpLeftBtn;
    this.tpLeftIcon = tpLeftIcon;
    this.tpLeftText = tpLeftText;
    this.tpRlRight = tpRlRight;
    this.tpTitle = tpTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached bar with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the bar root while still taking layout params
    // from the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_aciton_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // topBar is the root itself, so it comes from a cast rather than a lookup. The cast runs
      // first, so a root that is not a RelativeLayout throws ClassCastException before any id is
      // checked.
      RelativeLayout topBar = (RelativeLayout) rootView;

      // id is assigned just before each lookup so that a break leaves it naming the view that was
      // absent. For example, if tp_left_btn exists but tp_left_icon does not, id is
      // R.id.tp_left_icon.
      id = R.id.tp_left_btn;
      LinearLayout tpLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tpLeftBtn == null) {
        break missingId;
      }

      id = R.id.tp_left_icon;
      ImageView tpLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tpLeftIcon == null) {
        break missingId;
      }

      id = R.id.tp_left_text;
      TextView tpLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tpLeftText == null) {
        break missingId;
      }

      id = R.id.tp_rl_right;
      LinearLayout tpRlRight = ViewBindings.findChildViewById(rootView, id);
      if (tpRlRight == null) {
        break missingId;
      }

      id = R.id.tp_title;
      TextView tpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpTitle == null) {
        break missingId;
      }

      // rootView and topBar receive the same object.
      return new LayoutActionBarBinding((RelativeLayout) rootView, topBar, tpLeftBtn, tpLeftIcon,
          tpLeftText, tpRlRight, tpTitle);
    }
    // getResourceName renders the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
