/*
 * Binds the fragment_certificate_result layout, a FrameLayout root holding twenty required child
 * views, to typed final fields. Both inflate overloads create the tree and hand it to bind. bind
 * looks up every child by id in a fixed order and builds the binding only when all of them are
 * found. The first id that is not found ends the walk and becomes a NullPointerException naming
 * that resource, so bind never returns a binding with null fields. The fields are set once in the
 * constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CertificateResultBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RemoteImageView auditingIcon;

  @NonNull
  public final TextView auditingStatusTitle;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final LinearLayout certificateAuditing;

  @NonNull
  public final ScrollView certificateAuditingScrollView;

  @NonNull
  public final RelativeLayout certificateFailed;

  @NonNull
  public final RelativeLayout certificateOk;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView failedDesc;

  @NonNull
  public final RemoteImageView failedIcon;

  @NonNull
  public final TextView failedStatusTitle;

  @NonNull
  public final RoundRectTextView homeBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundRectTextView reloadCertificate;

  @NonNull
  public final TextView tvToShowSubmittedInfoAuditing;

  @NonNull
  public final TextView tvToShowSubmittedInfoFailed;

  @NonNull
  public final RoundRectTextView updateCertificationBtn;

  @NonNull
  public final RelativeLayout updateCertificationView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView waitRecyclerView;

  public CertificateResultBinding(@NonNull FrameLayout rootView,
      @NonNull RemoteImageView auditingIcon, @NonNull TextView auditingStatusTitle,
      @NonNull TextView categoryTitle, @NonNull LinearLayout certificateAuditing,
      @NonNull ScrollView certificateAuditingScrollView,
      @NonNull RelativeLayout certificateFailed, @NonNull RelativeLayout certificateOk,
      @NonNull EmptyView emptyView, @NonNull TextView failedDesc,
      @NonNull RemoteImageView failedIcon, @NonNull TextView failedStatusTitle,
      @NonNull RoundRectTextView homeBtn, @NonNull RecyclerView recyclerView,
      @NonNull RoundRectTextView reloadCertificate,
      @NonNull TextView tvToShowSubmittedInfoAuditing,
      @NonNull TextView tvToShowSubmittedInfoFailed,
      @NonNull RoundRectTextView updateCertificationBtn,
      @NonNull RelativeLayout updateCertificationView, @NonNull ViewPager viewPager,
      @NonNull RecyclerView waitRecyclerView) {
    this.root = rootView;
    this.auditingIcon = auditingIcon;
    this.auditingStatusTitle = auditingStatusTitle;
    this.categoryTitle = categoryTitle;
    this.certificateAuditing = certificateAuditing;
    this.certificateAuditingScrollView = certificateAuditingScrollView;
    this.certificateFailed = certificateFailed;
    this.certificateOk = certificateOk;
    this.emptyView = emptyView;
    this.failedDesc = failedDesc;
    this.failedIcon = failedIcon;
    this.failedStatusTitle = failedStatusTitle;
    this.homeBtn = homeBtn;
    this.recyclerView = recyclerView;
    this.reloadCertificate = reloadCertificate;
    this.tvToShowSubmittedInfoAuditing = tvToShowSubmittedInfoAuditing;
    this.tvToShowSubmittedInfoFailed = tvToShowSubmittedInfoFailed;
    this.updateCertificationBtn = updateCertificationBtn;
    this.updateCertificationView = updateCertificationView;
    this.viewPager = viewPager;
    this.waitRecyclerView = waitRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Declares FrameLayout rather than View, a narrower return type than the ViewBinding interface
    // needs, so callers get the concrete type without a cast.
    return root;
  }

  @NonNull
  public static CertificateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes and
    // attaches nothing; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent build layout params while the
    // call returns this layout's root; with attach true it would return the parent itself, which
    // bind could not cast to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_certificate_result, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateResultBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written here, so when several views are missing the exception
      // names the earliest; for example, if both empty_view and view_pager are absent, it reports
      // empty_view.
      id = R.id.auditing_icon;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result is cast to the declared variable type. A view of the wrong class under this id
      // therefore fails with ClassCastException rather than the missing-id message.
      RemoteImageView auditingIcon = ViewBindings.findChildViewById(rootView, id);
      if (auditingIcon == null) {
        break missingId;
      }

      id = R.id.auditing_status_title;
      TextView auditingStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (auditingStatusTitle == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.certificate_auditing;
      LinearLayout certificateAuditing = ViewBindings.findChildViewById(rootView, id);
      if (certificateAuditing == null) {
        break missingId;
      }

      id = R.id.certificate_auditing_scrollView;
      ScrollView certificateAuditingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (certificateAuditingScrollView == null) {
        break missingId;
      }

      id = R.id.certificate_failed;
      RelativeLayout certificateFailed = ViewBindings.findChildViewById(rootView, id);
      if (certificateFailed == null) {
        break missingId;
      }

      id = R.id.certificate_ok;
      RelativeLayout certificateOk = ViewBindings.findChildViewById(rootView, id);
      if (certificateOk == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.failed_desc;
      TextView failedDesc = ViewBindings.findChildViewById(rootView, id);
      if (failedDesc == null) {
        break missingId;
      }

      id = R.id.failed_icon;
      RemoteImageView failedIcon = ViewBindings.findChildViewById(rootView, id);
      if (failedIcon == null) {
        break missingId;
      }

      id = R.id.failed_status_title;
      TextView failedStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedStatusTitle == null) {
        break missingId;
      }

      id = R.id.home_btn;
      RoundRectTextView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view and wait_recycler_view are both RecyclerView; swapping their ids would bind
      // each field to the other list without any error, since the types match.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reload_certificate;
      RoundRectTextView reloadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (reloadCertificate == null) {
        break missingId;
      }

      id = R.id.tv_to_show_submitted_info_auditing;
      TextView tvToShowSubmittedInfoAuditing = ViewBindings.findChildViewById(rootView, id);
      if (tvToShowSubmittedInfoAuditing == null) {
        break missingId;
      }

      id = R.id.tv_to_show_submitted_info_failed;
      TextView tvToShowSubmittedInfoFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvToShowSubmittedInfoFailed == null) {
        break missingId;
      }

      id = R.id.update_certification_btn;
      RoundRectTextView updateCertificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateCertificationBtn == null) {
        break missingId;
      }

      id = R.id.update_certification_view;
      RelativeLayout updateCertificationView = ViewBindings.findChildViewById(rootView, id);
      if (updateCertificationView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wait_recycler_view;
      RecyclerView waitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (waitRecyclerView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a FrameLayout. Arguments must follow the constructor's
      // parameter order, because many neighbours share a type and a swap would still compile.
      return new CertificateResultBinding((FrameLayout) rootView, auditingIcon, auditingStatusTitle,
          categoryTitle, certificateAuditing, certificateAuditingScrollView, certificateFailed,
          certificateOk, emptyView, failedDesc, failedIcon, failedStatusTitle, homeBtn,
          recyclerView, reloadCertificate, tvToShowSubmittedInfoAuditing,
          tvToShowSubmittedInfoFailed, updateCertificationBtn, updateCertificationView, viewPager,
          waitRecyclerView);
    }
    // getResourceName returns the full package:type/entry form, so a missing auditing_status_title
    // is reported as "Missing required view with ID: <package>:id/auditing_status_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no try block, and a layout
    // that lacks a required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
