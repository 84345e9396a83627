package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.creation.ui.widget.PPTItemPlayerWidget;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for activity_full_screen_ppt_player: a RelativeLayout root and the required
 * PPTItemPlayerWidget.
 */
public final class ActivityFullScreenPptPlayerBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final PPTItemPlayerWidget pptDetailPlayer;

  public ActivityFullScreenPptPlayerBinding(@o0_2 RelativeLayout rootView,
      @o0_2 PPTItemPlayerWidget pptDetailPlayer) {
    this.rootView = rootView;
    this.pptDetailPlayer = pptDetailPlayer;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityFullScreenPptPlayerBinding inflate(@o0_2 LayoutInflater inflater) {
    // There is no parent, so the root's XML layout params are not applied and the view is never
    // attached.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityFullScreenPptPlayerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen_ppt_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityFullScreenPptPlayerBinding bind(@o0_2 View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ppt_detail_player;
      PPTItemPlayerWidget pptDetailPlayer = c_2.a(rootView, id);
      if (pptDetailPlayer == null) {
        break missingId;
      }

      return new ActivityFullScreenPptPlayerBinding((RelativeLayout) rootView, pptDetailPlayer);
    }
    // The thrown NullPointerException carries the full package:type/entry name, for example one
    // ending in id/ppt_detail_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
