/*
 * Inflates the tab indicator layout and binds its guideline, tag text and checked text view. bind
 * finds the three children in the order guideLine, tabTagView, textView and throws on the first
 * absent one. Only then is the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class TabIndicatorTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  /**
   * Filled from the view with id textView, which is passed as the constructor's last argument.
   */
  @NonNull
  public final CheckedTextView tabCheckedText;

  @NonNull
  public final TextView tabTagView;

  /**
   * Parameter order differs from field declaration order: tabTagView comes before the
   * CheckedTextView. Callers must follow this parameter list, not the field list.
   */
  public TabIndicatorTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull TextView tabTagView,
      @NonNull CheckedTextView textView) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tabTagView = tabTagView;
    this.tabCheckedText = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.to_be_notified_tab_indicator_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tabTagView;
      TextView tabTagView = ViewBindings.findChildViewById(rootView, id);
      if (tabTagView == null) {
        break missingId;
      }

      id = R.id.textView;
      // The view with this id must be a CheckedTextView. A plain TextView there fails with
      // ClassCastException rather than a missing-view error.
      CheckedTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TabIndicatorTagBinding((ConstraintLayout) rootView, guideLine, tabTagView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
