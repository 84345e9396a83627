/*
 * Binds the modify_send_reminder_date_for_before_vacc_dialog_layout layout, whose ConstraintLayout
 * root holds a content TextView, a date EditText and two more TextViews with ids tv1 and tv2. The
 * inflate overloads create the root and pass it to bind, which resolves the four children in
 * declaration order within a labeled block. The first null lookup breaks out, and the id left in
 * the shared variable is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class SendReminderDateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final EditText dateEt;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public SendReminderDateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull EditText dateEt, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateEt = dateEt;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendReminderDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendReminderDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_send_reminder_date_for_before_vacc_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendReminderDateDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // content_tv is checked first, so if several children are missing the message names the
      // earliest one in this sequence.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.date_et;
      // The generic return of findChildViewById is cast at this assignment, so a view with this id
      // that is not an EditText fails here with ClassCastException.
      EditText dateEt = ViewBindings.findChildViewById(rootView, id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new SendReminderDateDialogBinding((ConstraintLayout) rootView, contentTv, dateEt, tv1,
          tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
