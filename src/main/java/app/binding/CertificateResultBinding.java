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

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for the certificate result layout. All twenty child views are required: bind either
 * fills every field or throws, so callers never need to null-check a field. The auditing, failed
 * and ok sections are all present at once; which one shows is left to the caller.
 */
public final class CertificateResultBinding implements b_2 {
  @o0_2
  public final FrameLayout root;

  @o0_2
  public final RemoteImageView auditingIcon;

  @o0_2
  public final TextView auditingStatusTitle;

  @o0_2
  public final TextView categoryTitle;

  @o0_2
  public final LinearLayout certificateAuditing;

  @o0_2
  public final ScrollView certificateAuditingScrollView;

  @o0_2
  public final RelativeLayout certificateFailed;

  @o0_2
  public final RelativeLayout certificateOk;

  @o0_2
  public final EmptyView emptyView;

  @o0_2
  public final TextView failedDesc;

  @o0_2
  public final RemoteImageView failedIcon;

  @o0_2
  public final TextView failedStatusTitle;

  @o0_2
  public final RoundRectTextView homeBtn;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final RoundRectTextView reloadCertificate;

  @o0_2
  public final TextView tvToShowSubmittedInfoAuditing;

  @o0_2
  public final TextView tvToShowSubmittedInfoFailed;

  @o0_2
  public final RoundRectTextView updateCertificationBtn;

  @o0_2
  public final RelativeLayout updateCertificationView;

  @o0_2
  public final ViewPager viewPager;

  @o0_2
  public final RecyclerView waitRecyclerView;

  /**
   * The constructor takes views that were already looked up and checks nothing, so passing null
   * here skips the guarantee that bind gives.
   */
  public CertificateResultBinding(@o0_2 FrameLayout rootView,
      @o0_2 RemoteImageView auditingIcon, @o0_2 TextView auditingStatusTitle,
      @o0_2 TextView categoryTitle, @o0_2 LinearLayout certificateAuditing,
      @o0_2 ScrollView certificateAuditingScrollView,
      @o0_2 RelativeLayout certificateFailed, @o0_2 RelativeLayout certificateOk,
      @o0_2 EmptyView emptyView, @o0_2 TextView failedDesc,
      @o0_2 RemoteImageView failedIcon, @o0_2 TextView failedStatusTitle,
      @o0_2 RoundRectTextView homeBtn, @o0_2 RecyclerView recyclerView,
      @o0_2 RoundRectTextView reloadCertificate,
      @o0_2 TextView tvToShowSubmittedInfoAuditing,
      @o0_2 TextView tvToShowSubmittedInfoFailed,
      @o0_2 RoundRectTextView updateCertificationBtn,
      @o0_2 RelativeLayout updateCertificationView, @o0_2 ViewPager viewPager,
      @o0_2 RecyclerView waitRecyclerView) {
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
  @o0_2
  public FrameLayout getRoot() {
    return root;
  }

  @o0_2
  public static CertificateResultBinding inflate(@o0_2 LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CertificateResultBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not the parent.
    // Attaching happens separately below, only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_certificate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CertificateResultBinding bind(@o0_2 View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, so a layout missing several ids
    // reports them one at a time, one per run.
    missingId: {
      id = R.id.auditing_icon;
      RemoteImageView auditingIcon = c_2.a(rootView, id);
      if (auditingIcon == null) {
        break missingId;
      }

      id = R.id.auditing_status_title;
      TextView auditingStatusTitle = c_2.a(rootView, id);
      if (auditingStatusTitle == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = c_2.a(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.certificate_auditing;
      LinearLayout certificateAuditing = c_2.a(rootView, id);
      if (certificateAuditing == null) {
        break missingId;
      }

      id = R.id.certificate_auditing_scrollView;
      ScrollView certificateAuditingScrollView = c_2.a(rootView, id);
      if (certificateAuditingScrollView == null) {
        break missingId;
      }

      id = R.id.certificate_failed;
      RelativeLayout certificateFailed = c_2.a(rootView, id);
      if (certificateFailed == null) {
        break missingId;
      }

      id = R.id.certificate_ok;
      RelativeLayout certificateOk = c_2.a(rootView, id);
      if (certificateOk == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = c_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.failed_desc;
      TextView failedDesc = c_2.a(rootView, id);
      if (failedDesc == null) {
        break missingId;
      }

      id = R.id.failed_icon;
      RemoteImageView failedIcon = c_2.a(rootView, id);
      if (failedIcon == null) {
        break missingId;
      }

      id = R.id.failed_status_title;
      TextView failedStatusTitle = c_2.a(rootView, id);
      if (failedStatusTitle == null) {
        break missingId;
      }

      id = R.id.home_btn;
      RoundRectTextView homeBtn = c_2.a(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reload_certificate;
      RoundRectTextView reloadCertificate = c_2.a(rootView, id);
      if (reloadCertificate == null) {
        break missingId;
      }

      id = R.id.tv_to_show_submitted_info_auditing;
      TextView tvToShowSubmittedInfoAuditing = c_2.a(rootView, id);
      if (tvToShowSubmittedInfoAuditing == null) {
        break missingId;
      }

      id = R.id.tv_to_show_submitted_info_failed;
      TextView tvToShowSubmittedInfoFailed = c_2.a(rootView, id);
      if (tvToShowSubmittedInfoFailed == null) {
        break missingId;
      }

      id = R.id.update_certification_btn;
      RoundRectTextView updateCertificationBtn = c_2.a(rootView, id);
      if (updateCertificationBtn == null) {
        break missingId;
      }

      id = R.id.update_certification_view;
      RelativeLayout updateCertificationView = c_2.a(rootView, id);
      if (updateCertificationView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wait_recycler_view;
      RecyclerView waitRecyclerView = c_2.a(rootView, id);
      if (waitRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here, not the missing-view error below.
      return new CertificateResultBinding((FrameLayout) rootView, auditingIcon, auditingStatusTitle,
          categoryTitle, certificateAuditing, certificateAuditingScrollView, certificateFailed,
          certificateOk, emptyView, failedDesc, failedIcon, failedStatusTitle, homeBtn,
          recyclerView, reloadCertificate, tvToShowSubmittedInfoAuditing,
          tvToShowSubmittedInfoFailed, updateCertificationBtn, updateCertificationView, viewPager,
          waitRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
