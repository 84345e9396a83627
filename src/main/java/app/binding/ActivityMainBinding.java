/*
 * Gives typed access to the activity_main layout: a RelativeLayout root holding a content frame, a
 * divider view, a content container, a LottieRadioGroup with four LottieButton tabs, and a
 * RoundRectTextView. The inflate overloads build the tree and hand it to bind. bind resolves each
 * child in a fixed order and throws on the first one missing. It can also be called on a view
 * inflated elsewhere. The instance holds only final references set in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.LottieButton;
import com.evrodor.common.widget.LottieRadioGroup;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout mainContentView;

  @NonNull
  public final LottieRadioGroup mainRadioGroup;

  /**
   * bind sets this to the root itself, so mainRootView and rootView are always the same object.
   */
  @NonNull
  public final RelativeLayout mainRootView;

  @NonNull
  public final LottieButton mainTabAdult;

  @NonNull
  public final LottieButton mainTabChild;

  @NonNull
  public final LottieButton mainTabHome;

  @NonNull
  public final LottieButton mainTabMine;

  @NonNull
  public final RoundRectTextView redTag;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrame,
                              @NonNull View line, @NonNull RelativeLayout mainContentView,
                              @NonNull LottieRadioGroup mainRadioGroup,
                              @NonNull RelativeLayout mainRootView,
                              @NonNull LottieButton mainTabAdult,
                              @NonNull LottieButton mainTabChild,
                              @NonNull LottieButton mainTabHome,
                              @NonNull LottieButton mainTabMine,
                              @NonNull RoundRectTextView redTag) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.line = line;
    this.mainContentView = mainContentView;
    this.mainRadioGroup = mainRadioGroup;
    this.mainRootView = mainRootView;
    this.mainTabAdult = mainTabAdult;
    this.mainTabChild = mainTabChild;
    this.mainTabHome = mainTabHome;
    this.mainTabMine = mainTabMine;
    this.redTag = redTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that its layout parameters apply; attachToRoot
   * stays false and the root is added explicitly when attachToParent is true. A true flag with a
   * null parent is not supported by this path.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The order of the lookups below decides which id is reported when several children are
    // missing: the first null wins. For example, if both line and red_tag are absent, id still
    // holds R.id.line at the break, and the exception names line.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_content_view;
      RelativeLayout mainContentView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentView == null) {
        break missingId;
      }

      id = R.id.main_radio_group;
      LottieRadioGroup mainRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainRadioGroup == null) {
        break missingId;
      }

      // The root view is reused for mainRootView without a lookup, so this step records no id and
      // does no missing-view check. The cast requires the root to be a RelativeLayout.
      RelativeLayout mainRootView = (RelativeLayout) rootView;

      id = R.id.main_tab_adult;
      LottieButton mainTabAdult = ViewBindings.findChildViewById(rootView, id);
      if (mainTabAdult == null) {
        break missingId;
      }

      id = R.id.main_tab_child;
      LottieButton mainTabChild = ViewBindings.findChildViewById(rootView, id);
      if (mainTabChild == null) {
        break missingId;
      }

      id = R.id.main_tab_home;
      LottieButton mainTabHome = ViewBindings.findChildViewById(rootView, id);
      if (mainTabHome == null) {
        break missingId;
      }

      id = R.id.main_tab_mine;
      LottieButton mainTabMine = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMine == null) {
        break missingId;
      }

      id = R.id.red_tag;
      RoundRectTextView redTag = ViewBindings.findChildViewById(rootView, id);
      if (redTag == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, contentFrame, line, mainContentView,
          mainRadioGroup, mainRootView, mainTabAdult, mainTabChild, mainTabHome, mainTabMine,
          redTag);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/entry,
    // so the message shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
