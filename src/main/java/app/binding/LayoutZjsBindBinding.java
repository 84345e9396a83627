/*
 * Binds layout_zjs_bind: a LinearLayout root, also exposed as llBindZjs, with a logo ImageView,
 * two TextViews and a RoundRectTextView. inflate creates the tree and passes it to bind. bind
 * finds iv_logo, tv_bind_account, tv_bind_status and tv_change_zjs in that order and throws with
 * the first missing name. llBindZjs is taken from the root and is never looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class LayoutZjsBindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Always the same object as rootView, because bind sets it from the root.
   */
  @NonNull
  public final LinearLayout llBindZjs;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final RoundRectTextView tvChangeZjs;

  public LayoutZjsBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llBindZjs, @NonNull TextView tvBindAccount,
      @NonNull TextView tvBindStatus, @NonNull RoundRectTextView tvChangeZjs) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llBindZjs = llBindZjs;
    this.tvBindAccount = tvBindAccount;
    this.tvBindStatus = tvBindStatus;
    this.tvChangeZjs = tvChangeZjs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZjsBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZjsBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, so it is
    // added at most once.
    View root = inflater.inflate(R.layout.layout_zjs_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZjsBindBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because findChildViewById searches only below
      // the root. If iv_logo is missing, the block breaks before this line. A root that is not a
      // LinearLayout throws ClassCastException here, before any text view is searched.
      LinearLayout llBindZjs = (LinearLayout) rootView;
      id = R.id.tv_bind_account;
      TextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_status;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_change_zjs;
      RoundRectTextView tvChangeZjs = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeZjs == null) {
        break missingId;
      }

      // rootView and llBindZjs receive the same instance.
      return new LayoutZjsBindBinding((LinearLayout) rootView, ivLogo, llBindZjs, tvBindAccount,
          tvBindStatus, tvChangeZjs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
