package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

public final class LayoutAnimateParallaxTitleBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final LinearLayout headerTitleView;

  /**
   * This is always the same object as rootView, because bind assigns the root to both.
   */
  @o0_2
  public final RelativeLayout headerUserView;

  @o0_2
  public final TextView tvDesc;

  @o0_2
  public final RoundRectTextView tvTitle;

  public LayoutAnimateParallaxTitleBinding(@o0_2 RelativeLayout rootView,
      @o0_2 LinearLayout headerTitleView, @o0_2 RelativeLayout headerUserView,
      @o0_2 TextView tvDesc, @o0_2 RoundRectTextView tvTitle) {
    this.rootView = rootView;
    this.headerTitleView = headerTitleView;
    this.headerUserView = headerUserView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutAnimateParallaxTitleBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutAnimateParallaxTitleBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_animate_parallax_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutAnimateParallaxTitleBinding bind(@o0_2 View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.header_title_view;
      LinearLayout headerTitleView = c_2.a(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      // The root itself serves as headerUserView, so there is no lookup and id keeps the
      // header_title_view value. This cast throws ClassCastException before tv_desc or tv_title
      // are looked up if the root is not a RelativeLayout.
      RelativeLayout headerUserView = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = c_2.a(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundRectTextView tvTitle = c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAnimateParallaxTitleBinding((RelativeLayout) rootView, headerTitleView,
          headerUserView, tvDesc, tvTitle);
    }
    // Only header_title_view, tv_desc or tv_title can be named here, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
