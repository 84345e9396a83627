/*
 * Wraps the item_grow_equity_bottom_more layout, whose root is itself a TextView with no child
 * views to look up, so bind only checks and casts the root.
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

public final class ItemGrowEquityBottomMoreBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemGrowEquityBottomMoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowEquityBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowEquityBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grow_equity_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowEquityBottomMoreBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a null root from reaching the binding and
    // reports it as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new ItemGrowEquityBottomMoreBinding((TextView) rootView);
  }
}
