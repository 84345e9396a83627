/*
 * Binds the three AppCompatTextView children of the item_layout_bean_detail layout under a
 * ConstraintLayout root; they are named for a score, a time and a rule name. Both inflate
 * overloads end in bind, which finds the children by id. bind either returns a binding with all
 * three present or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ItemLayoutBeanDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView beanScore;

  @NonNull
  public final AppCompatTextView beanTime;

  @NonNull
  public final AppCompatTextView ruleName;

  public ItemLayoutBeanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView beanScore, @NonNull AppCompatTextView beanTime,
      @NonNull AppCompatTextView ruleName) {
    this.rootView = rootView;
    this.beanScore = beanScore;
    this.beanTime = beanTime;
    this.ruleName = ruleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the returned root is the inflated
    // layout itself rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_layout_bean_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBeanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step records the id before its lookup so that a break carries the right id out. For
    // example, a missing rule_name leaves id equal to R.id.rule_name after bean_score and
    // bean_time succeeded.
    missingId: {
      id = R.id.bean_score;
      AppCompatTextView beanScore = ViewBindings.findChildViewById(rootView, id);
      if (beanScore == null) {
        break missingId;
      }

      id = R.id.bean_time;
      AppCompatTextView beanTime = ViewBindings.findChildViewById(rootView, id);
      if (beanTime == null) {
        break missingId;
      }

      id = R.id.rule_name;
      AppCompatTextView ruleName = ViewBindings.findChildViewById(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemLayoutBeanDetailBinding((ConstraintLayout) rootView, beanScore, beanTime,
          ruleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
