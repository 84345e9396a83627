/*
 * Inflates the item_publish_ppt_audio layout and binds twenty of its views as typed fields. These
 * are five RelativeLayouts, four LinearLayouts, three ImageViews, one SeekBar and seven TextViews.
 * bind looks every view up in alphabetical order of field name and throws on the first one
 * missing, so no binding is ever built with only some of its views. The root must be a
 * LinearLayout. All fields are final and are set once, by the constructor that bind calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class PublishPptAudioBinding implements ViewBinding {
  /**
   * The inflated root. Every other field is a descendant found beneath it, never the root itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonOperateLayout;

  @NonNull
  public final LinearLayout completeBtnLayout;

  @NonNull
  public final LinearLayout continueBtnLayout;

  @NonNull
  public final ImageView ivFastBack;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout middleBtnLayout;

  @NonNull
  public final SeekBar pbAudio;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RelativeLayout recordingLayout;

  @NonNull
  public final RelativeLayout startRecordBtnLayout;

  @NonNull
  public final LinearLayout startRecordLayout;

  @NonNull
  public final LinearLayout suspendBtnLayout;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvDeleteAudio;

  @NonNull
  public final TextView tvFastBack;

  @NonNull
  public final TextView tvFastForward;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvStartPlay;

  @NonNull
  public final TextView tvSumDuration;

  /**
   * Arguments are positional and many share a type. Swapping two TextViews or two layouts still
   * compiles but binds the wrong views, so callers must keep to this parameter order.
   */
  public PublishPptAudioBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonOperateLayout, @NonNull LinearLayout completeBtnLayout,
      @NonNull LinearLayout continueBtnLayout, @NonNull ImageView ivFastBack,
      @NonNull ImageView ivFastForward, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout middleBtnLayout, @NonNull SeekBar pbAudio,
      @NonNull RelativeLayout progressLayout, @NonNull RelativeLayout recordingLayout,
      @NonNull RelativeLayout startRecordBtnLayout, @NonNull LinearLayout startRecordLayout,
      @NonNull LinearLayout suspendBtnLayout, @NonNull TextView tvCurrentDuration,
      @NonNull TextView tvDeleteAudio, @NonNull TextView tvFastBack,
      @NonNull TextView tvFastForward, @NonNull TextView tvRecordTime,
      @NonNull TextView tvStartPlay, @NonNull TextView tvSumDuration) {
    this.rootView = rootView;
    this.buttonOperateLayout = buttonOperateLayout;
    this.completeBtnLayout = completeBtnLayout;
    this.continueBtnLayout = continueBtnLayout;
    this.ivFastBack = ivFastBack;
    this.ivFastForward = ivFastForward;
    this.ivPlay = ivPlay;
    this.middleBtnLayout = middleBtnLayout;
    this.pbAudio = pbAudio;
    this.progressLayout = progressLayout;
    this.recordingLayout = recordingLayout;
    this.startRecordBtnLayout = startRecordBtnLayout;
    this.startRecordLayout = startRecordLayout;
    this.suspendBtnLayout = suspendBtnLayout;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvDeleteAudio = tvDeleteAudio;
    this.tvFastBack = tvFastBack;
    this.tvFastForward = tvFastForward;
    this.tvRecordTime = tvRecordTime;
    this.tvStartPlay = tvStartPlay;
    this.tvSumDuration = tvSumDuration;
  }

  /**
   * Returns the object stored as rootView, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPptAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPptAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. With
    // attachToParent true the parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.item_publish_ppt_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPptAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching. That is what lets a break report exactly the view that
      // was not found, since later ids are never assigned.
      id = R.id.button_operate_layout;
      RelativeLayout buttonOperateLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonOperateLayout == null) {
        break missingId;
      }

      id = R.id.complete_btn_layout;
      LinearLayout completeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeBtnLayout == null) {
        break missingId;
      }

      id = R.id.continue_btn_layout;
      LinearLayout continueBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueBtnLayout == null) {
        break missingId;
      }

      id = R.id.iv_fast_back;
      ImageView ivFastBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFastBack == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward;
      ImageView ivFastForward = ViewBindings.findChildViewById(rootView, id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.middle_btn_layout;
      RelativeLayout middleBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleBtnLayout == null) {
        break missingId;
      }

      id = R.id.pb_audio;
      // The generic lookup result is cast to SeekBar on assignment. A different widget under
      // pb_audio fails with ClassCastException rather than the missing-view error.
      SeekBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      RelativeLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.start_record_btn_layout;
      RelativeLayout startRecordBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (startRecordBtnLayout == null) {
        break missingId;
      }

      id = R.id.start_record_layout;
      LinearLayout startRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (startRecordLayout == null) {
        break missingId;
      }

      id = R.id.suspend_btn_layout;
      LinearLayout suspendBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspendBtnLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      TextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_delete_audio;
      TextView tvDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAudio == null) {
        break missingId;
      }

      // These labels are separate from the fast back and forward ImageViews found earlier, and
      // each is required. The layout must therefore provide both the icon and the text for each
      // direction.
      id = R.id.tv_fast_back;
      TextView tvFastBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFastBack == null) {
        break missingId;
      }

      id = R.id.tv_fast_forward;
      TextView tvFastForward = ViewBindings.findChildViewById(rootView, id);
      if (tvFastForward == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_start_play;
      TextView tvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlay == null) {
        break missingId;
      }

      id = R.id.tv_sum_duration;
      TextView tvSumDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDuration == null) {
        break missingId;
      }

      // Built only after all twenty lookups succeed. The root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new PublishPptAudioBinding((LinearLayout) rootView, buttonOperateLayout,
          completeBtnLayout, continueBtnLayout, ivFastBack, ivFastForward, ivPlay, middleBtnLayout,
          pbAudio, progressLayout, recordingLayout, startRecordBtnLayout, startRecordLayout,
          suspendBtnLayout, tvCurrentDuration, tvDeleteAudio, tvFastBack, tvFastForward,
          tvRecordTime, tvStartPlay, tvSumDuration);
    }
    // Example: if every view up to suspend_btn_layout exists but tv_current_duration does not, id
    // still holds R.id.tv_current_duration. Its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
