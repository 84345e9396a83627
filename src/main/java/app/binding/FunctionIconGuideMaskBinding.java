/*
 * Binds the function-icon guide mask layout, whose root is a ConstraintLayout, to typed references
 * for its four child views. inflate creates the views and calls bind, which resolves confirm_btn,
 * stub, text_01 and text_02 in that order. bind throws NullPointerException naming the first of
 * these it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.guide.GuideViewStub;
import com.evrodor.doctor.R;

/**
 * View binding for the home_fragment_function_icon_guide_mask_layout layout.
 */
public final class FunctionIconGuideMaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundRectTextView confirmBtn;

  @NonNull
  public final GuideViewStub stub;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text02;

  public FunctionIconGuideMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectTextView confirmBtn, @NonNull GuideViewStub stub,
      @NonNull TextView text01, @NonNull TextView text02) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.stub = stub;
    this.text01 = text01;
    this.text02 = text02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionIconGuideMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the mask root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionIconGuideMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the returned view is the mask root rather than the parent. It
    // is added by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_function_icon_guide_mask_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionIconGuideMaskBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on a break it identifies the first missing view; for
    // example, a missing text_01 stops the search before text_02.
    missingId: {
      id = R.id.confirm_btn;
      RoundRectTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.stub;
      GuideViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.text_01;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.text_02;
      TextView text02 = ViewBindings.findChildViewById(rootView, id);
      if (text02 == null) {
        break missingId;
      }

      // The cast runs after all four lookups succeed, so a root that is not a ConstraintLayout
      // raises ClassCastException rather than the missing-view exception.
      return new FunctionIconGuideMaskBinding((ConstraintLayout) rootView, confirmBtn, stub,
          text01, text02);
    }
    // getResourceName gives the failing id in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
