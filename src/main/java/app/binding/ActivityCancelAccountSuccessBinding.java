/*
 * Wraps the activity_cancel_account_success layout and holds its LinearLayout root, one TextView
 * and two RoundRectTextView children. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id and calls the constructor only when all three are found, so
 * a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ActivityCancelAccountSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelAccountInfo;

  @NonNull
  public final RoundRectTextView loginBtn;

  @NonNull
  public final RoundRectTextView withdrawBtn;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that ensures each
   * argument was actually found under the root.
   */
  public ActivityCancelAccountSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAccountInfo, @NonNull RoundRectTextView loginBtn,
      @NonNull RoundRectTextView withdrawBtn) {
    this.rootView = rootView;
    this.cancelAccountInfo = cancelAccountInfo;
    this.loginBtn = loginBtn;
    this.withdrawBtn = withdrawBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the inflater can still build
    // layout params from it. Attaching is then done by the explicit addView below, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_cancel_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountSuccessBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both login_btn and withdraw_btn
    // are absent, only login_btn is reported.
    missingId: {
      id = R.id.cancel_account_info;
      TextView cancelAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountInfo == null) {
        break missingId;
      }

      id = R.id.login_btn;
      RoundRectTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.withdraw_btn;
      RoundRectTextView withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCancelAccountSuccessBinding((LinearLayout) rootView, cancelAccountInfo,
          loginBtn, withdrawBtn);
    }
    // getResourceName gives the full package:type/entry name, which is clearer in the error text
    // than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
