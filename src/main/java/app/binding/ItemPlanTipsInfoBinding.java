/*
 * Binds item_plan_tips_info, a layout that is a single TextView, so the root and tvPlanTipInfo are
 * the same object. inflate creates the view and bind wraps it without child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

public final class ItemPlanTipsInfoBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvPlanTipInfo;

  public ItemPlanTipsInfoBinding(@NonNull TextView rootView, @NonNull TextView tvPlanTipInfo) {
    this.rootView = rootView;
    this.tvPlanTipInfo = tvPlanTipInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanTipsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTipsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attachToParent true needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.item_plan_tips_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTipsInfoBinding bind(@NonNull View rootView) {
    // A null root fails here with an exception that names the argument, instead of failing at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvPlanTipInfo = (TextView) rootView;

    return new ItemPlanTipsInfoBinding((TextView) rootView, tvPlanTipInfo);
  }
}
