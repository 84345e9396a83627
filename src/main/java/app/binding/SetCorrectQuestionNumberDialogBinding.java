/*
 * Binds the dialog_set_correct_question_number layout: a LinearLayout root and a single EditText
 * for input. Both inflate overloads inflate the layout detached and pass its root to bind. bind
 * builds the binding once that EditText is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class SetCorrectQuestionNumberDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  public SetCorrectQuestionNumberDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputText) {
    this.rootView = rootView;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetCorrectQuestionNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetCorrectQuestionNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the dialog's own root; attaching to parent happens
    // only via the addView below.
    View root = inflater.inflate(R.layout.dialog_set_correct_question_number, parent, false);
    // A null parent with attachToParent true would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetCorrectQuestionNumberDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // Only one lookup is made, so an absent input_text is the only way to reach the throw.
    missingId: {
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and raises ClassCastException for any other root
      // type.
      return new SetCorrectQuestionNumberDialogBinding((LinearLayout) rootView, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
