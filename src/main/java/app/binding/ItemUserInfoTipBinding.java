package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.Tip;

import j.o0_2;
import j.q0_2;
import k5.b_2;

/**
 * Binding whose root is a Tip with no children looked up; rootView and tip are the same object.
 */
public final class ItemUserInfoTipBinding implements b_2 {
  @o0_2
  public final Tip rootView;

  @o0_2
  public final Tip tip;

  public ItemUserInfoTipBinding(@o0_2 Tip rootView, @o0_2 Tip tip) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @Override
  @o0_2
  public Tip getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemUserInfoTipBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemUserInfoTipBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemUserInfoTipBinding bind(@o0_2 View rootView) {
    // A null root fails with message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Tip.
    Tip tip = (Tip) rootView;
    return new ItemUserInfoTipBinding((Tip) rootView, tip);
  }
}
