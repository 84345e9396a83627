/*
 * Binds the activity_full_screen_ppt_player layout to a typed holder. inflate builds the view
 * tree, and bind then finds the single required PPTItemPlayerWidget by ID and wraps it together
 * with the RelativeLayout root. Both inflate overloads end in bind, so a layout that lacks the
 * player fails when the binding is built, not when the view is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.creation.ui.widget.PPTItemPlayerWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityFullScreenPptPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PPTItemPlayerWidget pptDetailPlayer;

  public ActivityFullScreenPptPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull PPTItemPlayerWidget pptDetailPlayer) {
    this.rootView = rootView;
    this.pptDetailPlayer = pptDetailPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenPptPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenPptPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout params, but the call returns the
    // inflated root rather than parent, which is the view bind needs. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_ppt_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenPptPlayerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ppt_detail_player;
      PPTItemPlayerWidget pptDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pptDetailPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFullScreenPptPlayerBinding((RelativeLayout) rootView, pptDetailPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
