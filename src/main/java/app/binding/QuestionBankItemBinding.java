/*
 * Binds an item_question_bank_list_layout layout, a ConstraintLayout root, to three typed
 * children: a plain View, an option LinearLayout and a title TextView. Both inflate overloads hand
 * the new tree to bind. bind checks each child in turn and throws naming the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class QuestionBankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just the View API from this reference.
   */
  @NonNull
  public final View checkedTag;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView title;

  public QuestionBankItemBinding(@NonNull ConstraintLayout rootView, @NonNull View checkedTag,
      @NonNull LinearLayout optionLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkedTag = checkedTag;
    this.optionLayout = optionLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards, so bind wraps the new view. A
    // null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_question_bank_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checked_tag;
      View checkedTag = ViewBindings.findChildViewById(rootView, id);
      if (checkedTag == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      // This ID is read from the banner library's R class rather than the app's, so the view found
      // is whichever descendant carries that integer ID.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new QuestionBankItemBinding((ConstraintLayout) rootView, checkedTag, optionLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
