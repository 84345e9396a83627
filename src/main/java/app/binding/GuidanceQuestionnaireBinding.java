/*
 * Binds the dialog_guidance_questionnaire layout, whose LinearLayoutCompat root holds a button
 * container, a MaxHeightRecycleView list and a title text view. inflate creates the root and
 * passes it to bind, which looks up the three children in a fixed order inside a labeled block.
 * The first lookup that returns null breaks out of the block, and the shared id variable then
 * names that view in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.MaxHeightRecycleView;

public final class GuidanceQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnContainer;

  @NonNull
  public final MaxHeightRecycleView questionList;

  @NonNull
  public final AppCompatTextView tvTitle;

  public GuidanceQuestionnaireBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnContainer,
      @NonNull MaxHeightRecycleView questionList, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.questionList = questionList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidanceQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidanceQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guidance_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidanceQuestionnaireBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each break leaves this block with id still set to the view that was not found; only a
    // complete set of lookups reaches the return.
    missingId: {
      id = R.id.btn_container;
      LinearLayoutCompat btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.question_list;
      MaxHeightRecycleView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat and throws ClassCastException otherwise.
      return new GuidanceQuestionnaireBinding((LinearLayoutCompat) rootView, btnContainer, questionList,
          tvTitle);
    }
    // Runs only after a break. For example, with btn_container and question_list present but
    // tv_title absent, id still holds the tv_title id here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
