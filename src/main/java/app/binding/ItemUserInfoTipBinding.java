/*
 * Binds item_user_info_tip, whose root is itself a Tip, so the binding holds that one view under
 * two fields, rootView and tip, and bind performs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.Tip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
public final class ItemUserInfoTipBinding implements ViewBinding {
  @NonNull
  public final Tip rootView;

  @NonNull
  public final Tip tip;

  public ItemUserInfoTipBinding(@NonNull Tip rootView, @NonNull Tip tip) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public Tip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoTipBinding bind(@NonNull View rootView) {
    // With no findChildViewById call there is no missing-id path, so a null root is rejected
    // explicitly before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts require the inflated root to be a Tip; any other type throws a
    // ClassCastException.
    Tip tip = (Tip) rootView;
    return new ItemUserInfoTipBinding((Tip) rootView, tip);
  }
}
