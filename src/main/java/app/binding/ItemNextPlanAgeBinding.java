package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds item_next_plan_age, whose only required child is choice_btn.
 */
public final class ItemNextPlanAgeBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final RoundRectTextView choiceBtn;

  public ItemNextPlanAgeBinding(@o0_2 RelativeLayout rootView,
      @o0_2 RoundRectTextView choiceBtn) {
    this.rootView = rootView;
    this.choiceBtn = choiceBtn;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemNextPlanAgeBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemNextPlanAgeBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. If attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_next_plan_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemNextPlanAgeBinding bind(@o0_2 View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.choice_btn;
      RoundRectTextView choiceBtn = c_2.a(rootView, id);
      if (choiceBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemNextPlanAgeBinding((RelativeLayout) rootView, choiceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
