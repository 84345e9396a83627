/*
 * Binds the item_home_layout_popular_science layout, whose root is a ShapeConstraintLayout, to
 * twenty-one typed child views. inflate builds the view tree and hands it to bind, which looks up
 * each child by id in a fixed order and constructs the binding only when all are found. The first
 * id that cannot be found stops the lookups and is reported by its resource name in a
 * NullPointerException, so a layout edit that drops or renames one of these ids fails at bind time
 * rather than later when a field is read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ContentTextView;

public final class ItemHomeLayoutPopularScienceBinding implements ViewBinding {

  /**
   * The inflated layout root itself, also returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final ShapeImageView moreBtn;

  /**
   * Filled from R.id.rl_question_empty; field names differ from the layout ids, so match them
   * through bind.
   */
  @NonNull
  public final RelativeLayout questionEmptyLayout;

  @NonNull
  public final RelativeLayout topicEmptyLayout;

  /**
   * Filled from R.id.scl_content, one of three ShapeConstraintLayout children along with
   * scl_question and scl_topic.
   */
  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final ShapeConstraintLayout questionLayout;

  @NonNull
  public final ShapeConstraintLayout topicLayout;

  @NonNull
  public final ContentTextView contentContent;

  @NonNull
  public final TextView contentHint;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final RoundRectTextView leftReliable;

  @NonNull
  public final TextView questionAnswer;

  @NonNull
  public final ContentTextView questionContent;

  @NonNull
  public final TextView questionHint;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final RoundRectTextView rightUnreliable;

  @NonNull
  public final TextView scienceName;

  @NonNull
  public final TextView topicAnswer;

  @NonNull
  public final ContentTextView topicContent;

  @NonNull
  public final TextView topicHint;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final RemoteImageView userIcon;

  /**
   * Stores each view as given without checking; only bind guarantees that every argument was found
   * in one view tree.
   */
  public ItemHomeLayoutPopularScienceBinding(@NonNull ShapeConstraintLayout root,
      @NonNull ShapeImageView moreBtn, @NonNull RelativeLayout questionEmptyLayout,
      @NonNull RelativeLayout topicEmptyLayout,
      @NonNull ShapeConstraintLayout contentLayout,
      @NonNull ShapeConstraintLayout questionLayout,
      @NonNull ShapeConstraintLayout topicLayout, @NonNull ContentTextView contentContent,
      @NonNull TextView contentHint, @NonNull TextView contentName,
      @NonNull RoundRectTextView leftReliable, @NonNull TextView questionAnswer,
      @NonNull ContentTextView questionContent, @NonNull TextView questionHint,
      @NonNull TextView questionName, @NonNull RoundRectTextView rightUnreliable,
      @NonNull TextView scienceName, @NonNull TextView topicAnswer,
      @NonNull ContentTextView topicContent, @NonNull TextView topicHint,
      @NonNull TextView topicName, @NonNull RemoteImageView userIcon) {
    this.root = root;
    this.moreBtn = moreBtn;
    this.questionEmptyLayout = questionEmptyLayout;
    this.topicEmptyLayout = topicEmptyLayout;
    this.contentLayout = contentLayout;
    this.questionLayout = questionLayout;
    this.topicLayout = topicLayout;
    this.contentContent = contentContent;
    this.contentHint = contentHint;
    this.contentName = contentName;
    this.leftReliable = leftReliable;
    this.questionAnswer = questionAnswer;
    this.questionContent = questionContent;
    this.questionHint = questionHint;
    this.questionName = questionName;
    this.rightUnreliable = rightUnreliable;
    this.scienceName = scienceName;
    this.topicAnswer = topicAnswer;
    this.topicContent = topicContent;
    this.topicHint = topicHint;
    this.topicName = topicName;
    this.userIcon = userIcon;
  }

  @NonNull
  @Override
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root's layout params are not generated from a parent and nothing is
   * attached.
   */
  @NonNull
  public static ItemHomeLayoutPopularScienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
       }

  @NonNull
  public static ItemHomeLayoutPopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and
    // attaching is done by addView below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_home_layout_popular_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutPopularScienceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it; the block
    // cannot fall through because it ends in a return.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself.
      id = R.id.more_btn;
      ShapeImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // Example: if more_btn is found but rl_question_empty is not, id still holds
      // R.id.rl_question_empty at the break, so the message names rl_question_empty and the
      // nineteen lookups after it never run.
      id = R.id.rl_question_empty;
      RelativeLayout questionEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionEmptyLayout == null) {
        break missingId;
      }

      id = R.id.rl_topic_empty;
      RelativeLayout topicEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicEmptyLayout == null) {
        break missingId;
      }

      id = R.id.scl_content;
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scl_question;
      ShapeConstraintLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.scl_topic;
      ShapeConstraintLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.tv_content_content;
      ContentTextView contentContent = ViewBindings.findChildViewById(rootView, id);
      if (contentContent == null) {
        break missingId;
      }

      id = R.id.tv_content_hint;
      TextView contentHint = ViewBindings.findChildViewById(rootView, id);
      if (contentHint == null) {
        break missingId;
      }

      id = R.id.tv_content_name;
      TextView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.tv_left_reliable;
      RoundRectTextView leftReliable = ViewBindings.findChildViewById(rootView, id);
      if (leftReliable == null) {
        break missingId;
      }

      id = R.id.tv_question_answer;
      TextView questionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      ContentTextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_hint;
      TextView questionHint = ViewBindings.findChildViewById(rootView, id);
      if (questionHint == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      TextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      id = R.id.tv_right_unreliable;
      RoundRectTextView rightUnreliable = ViewBindings.findChildViewById(rootView, id);
      if (rightUnreliable == null) {
        break missingId;
      }

      id = R.id.tv_science_name;
      TextView scienceName = ViewBindings.findChildViewById(rootView, id);
      if (scienceName == null) {
        break missingId;
      }

      id = R.id.tv_topic_answer;
      TextView topicAnswer = ViewBindings.findChildViewById(rootView, id);
      if (topicAnswer == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      ContentTextView topicContent = ViewBindings.findChildViewById(rootView, id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_hint;
      TextView topicHint = ViewBindings.findChildViewById(rootView, id);
      if (topicHint == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // Last of the twenty-one lookups; a new required view needs its own assign, find and break
      // step here and a matching constructor argument.
      id = R.id.user_icon;
      RemoteImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a ShapeConstraintLayout.
      return new ItemHomeLayoutPopularScienceBinding((ShapeConstraintLayout) rootView, moreBtn,
          questionEmptyLayout, topicEmptyLayout, contentLayout, questionLayout, topicLayout,
          contentContent, contentHint, contentName, leftReliable, questionAnswer, questionContent,
          questionHint, questionName, rightUnreliable, scienceName, topicAnswer, topicContent,
          topicHint, topicName, userIcon);
    }
    // Only reached through a break, with id set to the lookup that failed; getResourceName gives
    // the full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in id/user_icon
    // when only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
