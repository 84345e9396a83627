/*
 * Binds the dialog_obmetix_plan_tips layout: a RelativeLayout root with a LinearLayout, two
 * TextViews and a RoundRectTextView. inflate creates the tree detached from any parent, optionally
 * adds it, and passes it to bind. bind resolves plan_tips_info_layout, tv_content, tv_ok and
 * tv_title in that order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ObmetixPlanTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout planTipsInfoLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * The view under tv_ok must be a RoundRectTextView or a subclass, not a plain TextView.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundRectTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores the views without checking them; bind is the path that guarantees all
   * four were found under rootView.
   */
  public ObmetixPlanTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout planTipsInfoLayout, @NonNull TextView tvContent,
      @NonNull RoundRectTextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.planTipsInfoLayout = planTipsInfoLayout;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObmetixPlanTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObmetixPlanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_obmetix_plan_tips, parent, false);
    // Attaching is a separate step after inflation, and it needs a non-null parent when the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObmetixPlanTipsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break skips the constructor, and id is left holding the ID that
    // failed.
    missingId: {
      id = R.id.plan_tips_info_layout;
      LinearLayout planTipsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (planTipsInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RoundRectTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // fails here with ClassCastException.
      return new ObmetixPlanTipsBinding((RelativeLayout) rootView, planTipsInfoLayout,
          tvContent, tvOk, tvTitle);
    }
    // For example, if tv_ok is missing, the checks stop after tv_content and the message carries
    // the full resource name of tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
