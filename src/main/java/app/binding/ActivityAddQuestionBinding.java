/*
 * Inflates or binds the add-question screen layout and keeps typed references to its root and nine
 * required child views. Both inflate overloads end in bind, which looks up each child id in a
 * fixed order. bind then either builds the binding or throws, naming the first id that had no
 * view. The binding holds no other state, and every field is final and set once by the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.question.ui.weight.InputTextView;
import com.evrodor.doctor.module.question.ui.weight.OptionGroupView;

public final class ActivityAddQuestionBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the given view to
   * FrameLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final FrameLayout addBtn;
  @NonNull
  public final LinearLayout answerLayout;
  @NonNull
  public final TextView answerTv;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final OptionGroupView optionGroup;
  @NonNull
  public final InputTextView questionTitle;
  @NonNull
  public final TextView questionTitleTv;
  @NonNull
  public final RoundRectTextView saveBtn;
  @NonNull
  public final TextView tipsTv;
  /**
   * Stores each argument unchanged; the parameter layout1 lands in relativeLayout and option in
   * optionGroup, matching the ids bind looks up for those two fields.
   */
  public ActivityAddQuestionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout addBtn,
      @NonNull LinearLayout answerLayout, @NonNull TextView answerTv,
      @NonNull RelativeLayout layout1, @NonNull OptionGroupView option,
      @NonNull InputTextView questionTitle, @NonNull TextView questionTitleTv,
      @NonNull RoundRectTextView saveBtn, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.answerLayout = answerLayout;
    this.answerTv = answerTv;
    this.relativeLayout = layout1;
    this.optionGroup = option;
    this.questionTitle = questionTitle;
    this.questionTitleTv = questionTitleTv;
    this.saveBtn = saveBtn;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML get no layout params until
   * something later adds the view to a parent.
   */
  @NonNull
  public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params for the root, and the view is then added by hand; attachToParent true with a null
   * parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddQuestionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break here skips the return and falls through to the exception code with id still holding
    // the failed lookup. For example, if add_btn is found but answer_layout is not, id is
    // R.id.answer_layout.
    missingId: {
      id = R.id.add_btn;
      FrameLayout addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.option;
      OptionGroupView optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.question_title;
      InputTextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.question_title_tv;
      TextView questionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleTv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RoundRectTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new ActivityAddQuestionBinding((FrameLayout) rootView, addBtn, answerLayout, answerTv,
          relativeLayout, optionGroup, questionTitle, questionTitleTv, saveBtn, tipsTv);
    }
    // getResourceName turns the stored integer into package:type/entry text, so the message ends
    // with a readable name such as the answer_layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
