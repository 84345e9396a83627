/*
 * Wraps the dialog_faq layout, a RelativeLayout holding eight required children: an ImageView, a
 * LinearLayout, a ParallaxScrollView, a RoundRectTextView, a plain View, an MTabIndicatorView, a
 * TextView and an MViewPager. inflate builds the view tree and hands it to bind, which resolves
 * the children in a fixed order and either returns a binding or throws. A binding returned by bind
 * never has a null field. Unlike the other bindings here, the root field is named root, and
 * getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.doctor.common.widget.skeleton.MTabIndicatorView;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.widget.MViewPager;

import androidx.viewbinding.ViewBindings;
public final class DialogFaqBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView closeBtn;

  @androidx.annotation.NonNull
  public final LinearLayout lastFaqList;

  @androidx.annotation.NonNull
  public final ParallaxScrollView parallaxScrollView;

  @androidx.annotation.NonNull
  public final RoundRectTextView submitBtn;

  @androidx.annotation.NonNull
  public final View submitBtnDivider;

  @androidx.annotation.NonNull
  public final MTabIndicatorView tabIndicatorView;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final MViewPager viewPager;

  public DialogFaqBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull ImageView closeBtn,
      @androidx.annotation.NonNull LinearLayout lastFaqList, @androidx.annotation.NonNull ParallaxScrollView parallaxScrollView,
      @androidx.annotation.NonNull RoundRectTextView submitBtn, @androidx.annotation.NonNull View submitBtnDivider,
      @androidx.annotation.NonNull MTabIndicatorView tabIndicatorView, @androidx.annotation.NonNull TextView title,
      @androidx.annotation.NonNull MViewPager viewPager) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.lastFaqList = lastFaqList;
    this.parallaxScrollView = parallaxScrollView;
    this.submitBtn = submitBtn;
    this.submitBtnDivider = submitBtnDivider;
    this.tabIndicatorView = tabIndicatorView;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogFaqBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the false flag
    // means nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogFaqBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogFaqBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, with id still holding the ID
    // that failed. The code after the block turns that ID into a resource name for the exception.
    // For example, with close_btn present but last_faq_list absent, the error names last_faq_list
    // and the remaining six IDs are never looked up.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.last_faq_list;
      LinearLayout lastFaqList = ViewBindings.findChildViewById(rootView, id);
      if (lastFaqList == null) {
        break missingId;
      }

      id = R.id.parallax_scroll_view;
      ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxScrollView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      RoundRectTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn_divider;
      View submitBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnDivider == null) {
        break missingId;
      }

      id = R.id.tab_indicator_view;
      MTabIndicatorView tabIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorView == null) {
        break missingId;
      }

      // This ID comes from the com.youth.banner.R class rather than this module's R, so the title
      // lookup uses whatever value that class assigns to title.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // bind accepts any View, so this cast throws ClassCastException if the root passed in is not
      // a RelativeLayout.
      return new DialogFaqBinding((RelativeLayout) rootView, closeBtn, lastFaqList,
          parallaxScrollView, submitBtn, submitBtnDivider, tabIndicatorView, title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
