/*
 * Wraps the views of the action_bar_chat_content_view layout in one object of final fields, so
 * callers reach each child without their own findViewById calls. Either inflate method builds the
 * view tree and hands it to bind. bind checks every required child in a fixed order and either
 * returns a filled binding or throws, naming the first id it could not find. The root must itself
 * be an ActionBarChatHost, and it is stored twice, as root and as actionBarHost.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.ActionBarChatHost;

/**
 * Instances are plain holders: nothing here refreshes the fields if views are later removed from
 * or replaced in the tree.
 */
public final class ActionBarChatContentBinding implements ViewBinding {
  @NonNull
  public final ActionBarChatHost root;

  /**
   * The same object as root, since bind passes the root view for both arguments.
   */
  @NonNull
  public final ActionBarChatHost actionBarHost;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout titleLayoutView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final LinearLayout tpLeftBtn;

  @NonNull
  public final ImageView tpLeftIcon;

  @NonNull
  public final TextView tpLeftText;

  @NonNull
  public final LinearLayout tpRlRight;

  @NonNull
  public final TextView tpTitle;

  @NonNull
  public final ImageView tpTitleIcon;

  /**
   * Stores the given views without checking them; bind is the path that verifies each one is
   * present.
   */
  public ActionBarChatContentBinding(@NonNull ActionBarChatHost rootView,
      @NonNull ActionBarChatHost actionBarHost, @NonNull FrameLayout contentView,
      @NonNull LinearLayout titleLayoutView, @NonNull RelativeLayout topBar,
      @NonNull LinearLayout tpLeftBtn, @NonNull ImageView tpLeftIcon, @NonNull TextView tpLeftText,
      @NonNull LinearLayout tpRlRight, @NonNull TextView tpTitle, @NonNull ImageView tpTitleIcon) {
    this.root = rootView;
    this.actionBarHost = actionBarHost;
    this.contentView = contentView;
    this.titleLayoutView = titleLayoutView;
    this.topBar = topBar;
    this.tpLeftBtn = tpLeftBtn;
    this.tpLeftIcon = tpLeftIcon;
    this.tpLeftText = tpLeftText;
    this.tpRlRight = tpRlRight;
    this.tpTitle = tpTitle;
    this.tpTitleIcon = tpTitleIcon;
  }

  @Override
  @NonNull
  public ActionBarChatHost getRoot() {
    return root;
  }

  @NonNull
  public static ActionBarChatContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root element's layout_
    // attributes against, so no layout params are built from them and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving the add to the next step. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.action_bar_chat_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarChatContentBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view exception.
      ActionBarChatHost actionBarHost = (ActionBarChatHost) rootView;

      id = R.id.content_view;
      // findChildViewById searches the views below rootView, so the root itself never matches
      // these ids.
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.title_layout_view;
      LinearLayout titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tp_left_btn;
      LinearLayout tpLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tpLeftBtn == null) {
        break missingId;
      }

      id = R.id.tp_left_icon;
      ImageView tpLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tpLeftIcon == null) {
        break missingId;
      }

      id = R.id.tp_left_text;
      TextView tpLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tpLeftText == null) {
        break missingId;
      }

      id = R.id.tp_rl_right;
      LinearLayout tpRlRight = ViewBindings.findChildViewById(rootView, id);
      if (tpRlRight == null) {
        break missingId;
      }

      id = R.id.tp_title;
      TextView tpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpTitle == null) {
        break missingId;
      }

      id = R.id.tp_title_icon;
      ImageView tpTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (tpTitleIcon == null) {
        break missingId;
      }

      return new ActionBarChatContentBinding((ActionBarChatHost) rootView, actionBarHost,
          contentView, titleLayoutView, topBar, tpLeftBtn, tpLeftIcon, tpLeftText, tpRlRight,
          tpTitle, tpTitleIcon);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // only tp_title is absent, the seven earlier lookups succeed and id is R.id.tp_title.
    // getResourceName then turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor is never reached on this path, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
