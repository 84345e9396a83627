/*
 * Holds the views of a dialog: a close button, a long-term row with its switch, a list, and reset
 * and submit buttons, inside a RelativeLayout root. inflate builds the layout and passes it to
 * bind. bind searches for all six children in turn and constructs the holder only if every one is
 * found. Otherwise it throws and names the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.SwitchButton;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class NextPlanAgeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout longTermLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundRectTextView resetBtn;

  @NonNull
  public final SwitchButton sbLongTerm;

  @NonNull
  public final RoundRectTextView submitBtn;

  /**
   * The constructor stores whatever views it is given and checks nothing. Only bind guarantees
   * that the views came from the same tree and are non-null.
   */
  public NextPlanAgeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RelativeLayout longTermLayout, @NonNull RecyclerView recyclerView,
      @NonNull RoundRectTextView resetBtn, @NonNull SwitchButton sbLongTerm,
      @NonNull RoundRectTextView submitBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.longTermLayout = longTermLayout;
    this.recyclerView = recyclerView;
    this.resetBtn = resetBtn;
    this.sbLongTerm = sbLongTerm;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextPlanAgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextPlanAgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog layout is inflated without attaching, so addView below is the only place the root
    // joins the parent. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_next_plan_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextPlanAgeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the field order, close_btn through submit_btn. For example, a tree
    // missing only submit_btn passes five checks and then reports submit_btn, and the five views
    // already found are dropped.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.long_term_layout;
      RelativeLayout longTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (longTermLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      RoundRectTextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.sb_long_term;
      SwitchButton sbLongTerm = ViewBindings.findChildViewById(rootView, id);
      if (sbLongTerm == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      RoundRectTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. The long-term row is also a
      // RelativeLayout, but it is a separate child field.
      return new NextPlanAgeDialogBinding((RelativeLayout) rootView, closeBtn, longTermLayout,
          recyclerView, resetBtn, sbLongTerm, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
