/*
 * Binds layout_zjs_unbind: a LinearLayout root, also exposed as llUnbindZjs, plus an ImageView and
 * two RoundRectTextViews found below it. inflate always ends in bind. bind resolves iv_logo, takes
 * the root as llUnbindZjs, then resolves tv_bind_expert and tv_open_applet, returning a binding
 * only when all three lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class LayoutZjsUnbindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llUnbindZjs;

  @NonNull
  public final RoundRectTextView tvBindExpert;

  @NonNull
  public final RoundRectTextView tvOpenApplet;

  public LayoutZjsUnbindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llUnbindZjs, @NonNull RoundRectTextView tvBindExpert,
      @NonNull RoundRectTextView tvOpenApplet) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llUnbindZjs = llUnbindZjs;
    this.tvBindExpert = tvBindExpert;
    this.tvOpenApplet = tvOpenApplet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZjsUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZjsUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root. Attaching
    // depends on attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_zjs_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZjsUnbindBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // llUnbindZjs is the root itself, so no lookup or null check is needed. id is left at
      // R.id.iv_logo until the next step overwrites it.
      LinearLayout llUnbindZjs = (LinearLayout) rootView;

      id = R.id.tv_bind_expert;
      RoundRectTextView tvBindExpert = ViewBindings.findChildViewById(rootView, id);
      if (tvBindExpert == null) {
        break missingId;
      }

      id = R.id.tv_open_applet;
      RoundRectTextView tvOpenApplet = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenApplet == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once here and once above for llUnbindZjs, and both
      // fields refer to the same object.
      return new LayoutZjsUnbindBinding((LinearLayout) rootView, ivLogo, llUnbindZjs, tvBindExpert,
          tvOpenApplet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
