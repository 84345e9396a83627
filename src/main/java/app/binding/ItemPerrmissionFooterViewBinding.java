/*
 * Wraps the item_perrmission_footer_view layout, a RelativeLayout root holding one
 * RoundRectTextView under btn_to_system_setting. inflate builds the tree and passes it to bind,
 * which needs that single id, casts the root and returns the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ItemPerrmissionFooterViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the binding's only child field. It is final, so pointing at another view tree means
   * calling bind again for a new binding.
   */
  @NonNull
  public final RoundRectTextView btnToSystemSetting;

  public ItemPerrmissionFooterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectTextView btnToSystemSetting) {
    this.rootView = rootView;
    this.btnToSystemSetting = btnToSystemSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerrmissionFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerrmissionFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_perrmission_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerrmissionFooterViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_to_system_setting;
      // With one lookup, btn_to_system_setting is the only id that can ever be reported. The
      // generic call casts to RoundRectTextView, so another view type under this id fails with
      // ClassCastException.
      RoundRectTextView btnToSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnToSystemSetting == null) {
        break missingId;
      }

      return new ItemPerrmissionFooterViewBinding((RelativeLayout) rootView, btnToSystemSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
