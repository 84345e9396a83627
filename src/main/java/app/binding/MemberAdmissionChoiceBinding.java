/*
 * Binds the fragment_member_admission_choice layout: a ScrollView root holding an
 * OutpatientMemberCertItemView and a TextView title. bind checks cert_item_view before cert_title,
 * so when both are absent the exception reports cert_item_view. The inflate overloads only create
 * and optionally attach the root before handing it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.outpatient.ui.widget.OutpatientMemberCertItemView;

public final class MemberAdmissionChoiceBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final OutpatientMemberCertItemView certItemView;

  @NonNull
  public final TextView certTitle;

  public MemberAdmissionChoiceBinding(@NonNull ScrollView rootView,
      @NonNull OutpatientMemberCertItemView certItemView, @NonNull TextView certTitle) {
    this.rootView = rootView;
    this.certItemView = certItemView;
    this.certTitle = certTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberAdmissionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberAdmissionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent only lets it supply layout params, and the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_member_admission_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberAdmissionChoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // The order affects only the message: the first missing view stops the lookups, so later ids
      // are never checked.
      id = R.id.cert_item_view;
      OutpatientMemberCertItemView certItemView = ViewBindings.findChildViewById(rootView, id);
      if (certItemView == null) {
        break missingId;
      }

      id = R.id.cert_title;
      TextView certTitle = ViewBindings.findChildViewById(rootView, id);
      if (certTitle == null) {
        break missingId;
      }

      // Reached only when both children were found, so the constructor never receives null.
      return new MemberAdmissionChoiceBinding((ScrollView) rootView, certItemView, certTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
