/*
 * Wraps the views inflated from the care_survey_rules_setting_top_tips layout: a FrameLayout root
 * and its ShapeLinearLayout child with id top_tips_tv. Both inflate overloads end in bind, which
 * looks up the child and only then builds the instance, so an instance always holds a non-null
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.doctor.R;

public final class CareSurveyTopTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeLinearLayout topTipsTv;

  public CareSurveyTopTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeLinearLayout topTipsTv) {
    this.rootView = rootView;
    this.topTipsTv = topTipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareSurveyTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareSurveyTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is false, so the inflater can build layout
    // params for the root from it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.care_survey_rules_setting_top_tips, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareSurveyTopTipsBinding bind(@NonNull View rootView) {
    ShapeLinearLayout topTipsTv = ViewBindings.findChildViewById(rootView, R.id.top_tips_tv);
    if (topTipsTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.top_tips_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CareSurveyTopTipsBinding((FrameLayout) rootView, topTipsTv);
  }
}
