/*
 * Binds the activity_ppt_record layout to typed fields: a LinearLayout root with a confirm button,
 * previous and next page images, a RecyclerView, a Tip, a page-count TextView, a
 * NoHandMoveViewPager and a nested binding for an included audio layout. inflate builds the view
 * tree and passes it to bind. bind looks up each child in order and wraps the included layout
 * through PublishPptAudioBinding.bind. It then either constructs the instance or throws, naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.Tip;
import com.evrodor.doctor.module.creation.ui.widget.NoHandMoveViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityPptRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundRectTextView confirmBtn;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivPreviousPage;

  /**
   * Holds a binding object for the included layout rather than a view, so that layout's children
   * are reached through this field's own members. Its root is the view found under
   * ppt_audio_record_layout.
   */
  @NonNull
  public final PublishPptAudioBinding pptAudioRecordLayout;

  @NonNull
  public final RecyclerView rvGalleryList;

  @NonNull
  public final Tip tip;

  @NonNull
  public final TextView tvPptSumPage;

  @NonNull
  public final NoHandMoveViewPager vpPpt;

  public ActivityPptRecordBinding(@NonNull LinearLayout rootView,
                                   @NonNull RoundRectTextView confirmBtn,
                                   @NonNull ImageView ivNextPage, @NonNull ImageView ivPreviousPage,
                                   @NonNull PublishPptAudioBinding pptAudioRecordLayout,
                                   @NonNull RecyclerView rvGalleryList, @NonNull Tip tip,
                                   @NonNull TextView tvPptSumPage,
                                   @NonNull NoHandMoveViewPager vpPpt) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.ivNextPage = ivNextPage;
    this.ivPreviousPage = ivPreviousPage;
    this.pptAudioRecordLayout = pptAudioRecordLayout;
    this.rvGalleryList = rvGalleryList;
    this.tip = tip;
    this.tvPptSumPage = tvPptSumPage;
    this.vpPpt = vpPpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent takes part in inflation only to supply layout parameters. Attaching is a separate
   * addView that runs only when attachToParent is true, and that needs a non-null parent.
   */
  @NonNull
  public static ActivityPptRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ppt_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the view that was not
    // found. For example, with rv_gallery_list missing, the four earlier lookups succeed, id holds
    // R.id.rv_gallery_list, and that name appears in the exception.
    missingId: {
      id = R.id.confirm_btn;
      RoundRectTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.iv_next_page;
      ImageView ivNextPage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPage == null) {
        break missingId;
      }

      id = R.id.iv_previous_page;
      ImageView ivPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousPage == null) {
        break missingId;
      }

      // The included layout's root is fetched as a plain View and checked for null like the other
      // children before PublishPptAudioBinding.bind wraps it. The nested bind runs before the
      // remaining lookups, so it happens even if a later child turns out to be missing.
      id = R.id.ppt_audio_record_layout;
      View pptAudioRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (pptAudioRecordLayout == null) {
        break missingId;
      }
      PublishPptAudioBinding binding_pptAudioRecordLayout = PublishPptAudioBinding.bind(pptAudioRecordLayout);

      id = R.id.rv_gallery_list;
      RecyclerView rvGalleryList = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryList == null) {
        break missingId;
      }

      id = R.id.tip;
      Tip tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_ppt_sum_page;
      TextView tvPptSumPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPptSumPage == null) {
        break missingId;
      }

      id = R.id.vp_ppt;
      NoHandMoveViewPager vpPpt = ViewBindings.findChildViewById(rootView, id);
      if (vpPpt == null) {
        break missingId;
      }

      return new ActivityPptRecordBinding((LinearLayout) rootView, confirmBtn, ivNextPage,
          ivPreviousPage, binding_pptAudioRecordLayout, rvGalleryList, tip, tvPptSumPage, vpPpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
