/*
 * Wraps the fragment_chat_authorize layout, whose RelativeLayout root contains a bottom button
 * area, a background ImageView and a RoundRectTextView. inflate produces the tree and calls bind,
 * which resolves the three children one after another. It keeps them, together with the root, in
 * final fields that never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ChatAuthorizeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomButtonLayout;

  @NonNull
  public final ImageView ivBgParentClassHome;

  @NonNull
  public final RoundRectTextView tvBottomButton;

  public ChatAuthorizeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomButtonLayout, @NonNull ImageView ivBgParentClassHome,
      @NonNull RoundRectTextView tvBottomButton) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.ivBgParentClassHome = ivBgParentClassHome;
    this.tvBottomButton = tvBottomButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment happens only through addView below, so
    // with attachToParent true a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_chat_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAuthorizeBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_button_layout;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not with the missing-view error below.
      RelativeLayout bottomButtonLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_parent_class_home;
      ImageView ivBgParentClassHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgParentClassHome == null) {
        break missingId;
      }

      id = R.id.tv_bottom_button;
      RoundRectTextView tvBottomButton = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout, which is also the type
      // getRoot returns.
      return new ChatAuthorizeBinding((RelativeLayout) rootView, bottomButtonLayout,
          ivBgParentClassHome, tvBottomButton);
    }
    // Because the lookups stop at the first miss, a layout lacking both bottom_button_layout and
    // tv_bottom_button reports only bottom_button_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
