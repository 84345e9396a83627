/*
 * Binds item_user_info_normal, a row whose root is the RelativeLayout class imported here rather
 * than android.widget's. The row holds an arrow ImageView, a split-line View, and key and value
 * TextViews. inflate builds the row, and bind looks up ic_arrow, item_split_line, key and value in
 * that order. If one is absent, bind throws with the first missing one's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;
import com.evrodor.doctor.R;

public final class ItemUserInfoNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icArrow;

  /**
   * Typed as plain View, so any view class with this id in the layout passes the lookup and no
   * cast can fail for it.
   */
  @NonNull
  public final View itemSplitLine;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  public ItemUserInfoNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icArrow,
      @NonNull View itemSplitLine, @NonNull TextView key, @NonNull TextView value) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.itemSplitLine = itemSplitLine;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row joins the parent solely through the
    // addView below.
    View root = inflater.inflate(R.layout.item_user_info_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoNormalBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    // Lookups stop at the first absent id. For example, with key and value both missing, the error
    // names key.
    missingId: {
      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.item_split_line;
      View itemSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (itemSplitLine == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast needs the root to be an instance of the imported RelativeLayout class. A plain
      // android.widget.RelativeLayout root would throw ClassCastException here.
      return new ItemUserInfoNormalBinding((RelativeLayout) rootView, icArrow, itemSplitLine,
          key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
