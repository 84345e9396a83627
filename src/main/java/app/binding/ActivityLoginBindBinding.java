/*
 * Gives typed access to the four views of the activity_login_bind layout, whose root is a
 * ScrollView. Both inflate overloads end in bind, which looks up each child id in turn and builds
 * the holder only when every one is found. If one is absent, bind throws instead, and the message
 * names the first missing id. The fields are final and set once in the constructor, so a holder
 * keeps pointing at the views it found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ActivityLoginBindBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RoundRectTextView tvBindExpert;

  @NonNull
  public final RoundRectTextView tvIgnoreBind;

  @NonNull
  public final TextView tvSyncInfo;

  public ActivityLoginBindBinding(@NonNull ScrollView rootView, @NonNull ImageView ivLogo,
      @NonNull RoundRectTextView tvBindExpert, @NonNull RoundRectTextView tvIgnoreBind,
      @NonNull TextView tvSyncInfo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvBindExpert = tvBindExpert;
    this.tvIgnoreBind = tvIgnoreBind;
    this.tvSyncInfo = tvSyncInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build layout params for
    // the root from that parent. Attaching happens separately below, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    // Lookups run in field order: iv_logo, tv_bind_expert, tv_ignore_bind, tv_sync_info. If
    // iv_logo and tv_sync_info are both absent, the break happens at iv_logo and only that id is
    // reported.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_bind_expert;
      RoundRectTextView tvBindExpert = ViewBindings.findChildViewById(rootView, id);
      if (tvBindExpert == null) {
        break missingId;
      }

      id = R.id.tv_ignore_bind;
      RoundRectTextView tvIgnoreBind = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnoreBind == null) {
        break missingId;
      }

      id = R.id.tv_sync_info;
      TextView tvSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncInfo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityLoginBindBinding((ScrollView) rootView, ivLogo, tvBindExpert,
          tvIgnoreBind, tvSyncInfo);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message reads
    // like the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
