/*
 * Binds item_question_list_layout, a LinearLayout row with a title, an edit label, and up and down
 * controls that each have a layout, an icon and a label. It also has bottom, delete, edit and
 * option containers. bind looks up twelve children in a fixed order and fails on the first absent
 * one. The container field is not looked up; it is the root itself. The inflate overloads only
 * build the tree and defer to bind, so every construction path goes through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class QuestionListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Same object as rootView. bind fills it from the root, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout downLayout;

  /**
   * The TextView with id edit. editLayout is a separate LinearLayout with id edit_layout, and the
   * two are looked up independently.
   */
  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final LinearLayout upLayout;

  public QuestionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout container,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout downLayout, @NonNull TextView edit,
      @NonNull LinearLayout editLayout, @NonNull ImageView ivDown, @NonNull ImageView ivUp,
      @NonNull LinearLayout optionLayout, @NonNull TextView title, @NonNull TextView tvDown,
      @NonNull TextView tvUp, @NonNull LinearLayout upLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.container = container;
    this.deleteLayout = deleteLayout;
    this.downLayout = downLayout;
    this.edit = edit;
    this.editLayout = editLayout;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.optionLayout = optionLayout;
    this.title = title;
    this.tvDown = tvDown;
    this.tvUp = tvUp;
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the addView below does it instead. When
    // attachToParent is true, the tree is therefore attached before bind runs.
    View root = inflater.inflate(R.layout.item_question_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. If bottom_layout was found but the root is not
      // a LinearLayout, this throws ClassCastException and no missing-id message is built.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.down_layout;
      LinearLayout downLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      // The id constant for title comes from the com.youth.banner R class, not from the app's R.
      // The layout's title view must carry that id for this lookup to succeed.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If tv_down and up_layout are both absent, the block is left here and the message names
      // only tv_down, because checks stop at the first failure.
      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.up_layout;
      LinearLayout upLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLayout == null) {
        break missingId;
      }

      return new QuestionListItemBinding((LinearLayout) rootView, bottomLayout, container,
          deleteLayout, downLayout, edit, editLayout, ivDown, ivUp, optionLayout, title, tvDown,
          tvUp, upLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
