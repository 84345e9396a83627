/*
 * Gives typed access to the views of the keyboard edit layout: a board frame, an edit text, a
 * recycler list, a send button and a tool button. Both inflate overloads run through bind, which
 * finds the five children below the root in order. The keyboardEditView field is taken from the
 * root itself rather than looked up. The first missing child makes bind throw, so a built binding
 * holds only non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

/**
 * ViewBinding for {@code key_borad_edit_view.xml}.
 */
public final class KeyBoradEditViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout board;

  @NonNull
  public final EditText editText;

  /**
   * The same object as rootView; bind fills both from the root view passed in.
   */
  @NonNull
  public final LinearLayout keyboardEditView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final ImageView toolBtn;

  public KeyBoradEditViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout board,
      @NonNull EditText editText, @NonNull LinearLayout keyboardEditView,
      @NonNull RecyclerView list, @NonNull TextView sendBtn, @NonNull ImageView toolBtn) {
    this.rootView = rootView;
    this.board = board;
    this.editText = editText;
    this.keyboardEditView = keyboardEditView;
    this.list = list;
    this.sendBtn = sendBtn;
    this.toolBtn = toolBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyBoradEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyBoradEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // keeps the returned view as the layout's own root. The parent is used for addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.key_borad_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyBoradEditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.board;
      FrameLayout board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById only searches below the root. The cast fails
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout keyboardEditView = (LinearLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tool_btn;
      ImageView toolBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every constructor argument is
      // set.
      return new KeyBoradEditViewBinding((LinearLayout) rootView, board, editText, keyboardEditView,
          list, sendBtn, toolBtn);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
