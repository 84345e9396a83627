package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds fragment_chat_authorize. Its RelativeLayout root holds a nested RelativeLayout, a
 * background image and a bottom button, all required.
 */
public final class ChatAuthorizeBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final RelativeLayout bottomButtonLayout;

  @o0_2
  public final ImageView ivBgParentClassHome;

  @o0_2
  public final RoundRectTextView tvBottomButton;

  public ChatAuthorizeBinding(@o0_2 RelativeLayout rootView,
      @o0_2 RelativeLayout bottomButtonLayout, @o0_2 ImageView ivBgParentClassHome,
      @o0_2 RoundRectTextView tvBottomButton) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.ivBgParentClassHome = ivBgParentClassHome;
    this.tvBottomButton = tvBottomButton;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ChatAuthorizeBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ChatAuthorizeBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated root, not parent, reaches bind. The optional addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ChatAuthorizeBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_button_layout;
      // The lookups are ordered bottom_button_layout, iv_bg_parent_class_home, tv_bottom_button.
      // The first absent id is the one reported.
      RelativeLayout bottomButtonLayout = (RelativeLayout) c_2.a(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_parent_class_home;
      ImageView ivBgParentClassHome = (ImageView) c_2.a(rootView, id);
      if (ivBgParentClassHome == null) {
        break missingId;
      }

      id = R.id.tv_bottom_button;
      RoundRectTextView tvBottomButton = (RoundRectTextView) c_2.a(rootView, id);
      if (tvBottomButton == null) {
        break missingId;
      }

      // rootView and bottomButtonLayout are both RelativeLayout but come from different sources.
      // Only the root is taken as given, without a lookup.
      return new ChatAuthorizeBinding((RelativeLayout) rootView, bottomButtonLayout,
          ivBgParentClassHome, tvBottomButton);
    }
    // For example, if only tv_bottom_button is absent, the message ends with
    // "<package>:id/tv_bottom_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
