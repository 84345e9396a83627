/*
 * Gives typed access to the item_next_plan_age layout, a RelativeLayout that holds one
 * RoundRectTextView. inflate creates the tree and passes its root to bind. bind finds the
 * choice_btn child and builds the holder, or throws naming choice_btn when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemNextPlanAgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundRectTextView choiceBtn;

  public ItemNextPlanAgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectTextView choiceBtn) {
    this.rootView = rootView;
    this.choiceBtn = choiceBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNextPlanAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not turned into container params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextPlanAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the item root itself; attaching, if
    // requested, happens by hand below.
    View root = inflater.inflate(R.layout.item_next_plan_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextPlanAgeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    // Only one child is required, so the only id that can appear in the error message is
    // choice_btn.
    missingId: {
      id = R.id.choice_btn;
      RoundRectTextView choiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (choiceBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise bind throws
      // ClassCastException.
      return new ItemNextPlanAgeBinding((RelativeLayout) rootView, choiceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
