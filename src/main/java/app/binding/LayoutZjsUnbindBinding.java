package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for layout_zjs_unbind; llUnbindZjs is the LinearLayout root itself, so it and rootView
 * are one object.
 */
public final class LayoutZjsUnbindBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView ivLogo;

  @o0_2
  public final LinearLayout llUnbindZjs;

  @o0_2
  public final RoundRectTextView tvBindExpert;

  @o0_2
  public final RoundRectTextView tvOpenApplet;

  public LayoutZjsUnbindBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView ivLogo,
      @o0_2 LinearLayout llUnbindZjs, @o0_2 RoundRectTextView tvBindExpert,
      @o0_2 RoundRectTextView tvOpenApplet) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llUnbindZjs = llUnbindZjs;
    this.tvBindExpert = tvBindExpert;
    this.tvOpenApplet = tvOpenApplet;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutZjsUnbindBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutZjsUnbindBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zjs_unbind, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutZjsUnbindBinding bind(@o0_2 View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    // Checks iv_logo, tv_bind_expert, tv_open_applet in that order; the first missing one is named
    // in the exception.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = c_2.a(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so nothing can break out here; id keeps iv_logo's id
      // until reassigned.
      LinearLayout llUnbindZjs = (LinearLayout) rootView;

      id = R.id.tv_bind_expert;
      RoundRectTextView tvBindExpert = c_2.a(rootView, id);
      if (tvBindExpert == null) {
        break missingId;
      }

      id = R.id.tv_open_applet;
      RoundRectTextView tvOpenApplet = c_2.a(rootView, id);
      if (tvOpenApplet == null) {
        break missingId;
      }

      return new LayoutZjsUnbindBinding((LinearLayout) rootView, ivLogo, llUnbindZjs, tvBindExpert,
          tvOpenApplet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
