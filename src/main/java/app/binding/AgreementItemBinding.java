/*
 * Inflates the agreement item layout and keeps typed references to its row, arrow, name, red tag
 * and separator. Both inflate overloads end in bind. bind looks up each required child in a fixed
 * order and then either builds the binding or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class AgreementItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout agreement;

  @NonNull
  public final ImageView agreementArrow;

  @NonNull
  public final TextView agreementName;

  @NonNull
  public final RoundRectTextView agreementRedTag;

  @NonNull
  public final View spaceLineOne;

  public AgreementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout agreement, @NonNull ImageView agreementIcArrow,
      @NonNull TextView agreementName, @NonNull RoundRectTextView agreementRedTag,
      @NonNull View spaceLineOne) {
    this.rootView = rootView;
    this.agreement = agreement;
    // Stored under a shorter name than the agreement_ic_arrow id it was found by.
    this.agreementArrow = agreementIcArrow;
    this.agreementName = agreementName;
    this.agreementRedTag = agreementRedTag;
    this.spaceLineOne = spaceLineOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout parameters. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException before any child
      // lookup runs.
      RelativeLayout agreement = (RelativeLayout) rootView;

      id = R.id.agreement_ic_arrow;
      ImageView agreementArrow = ViewBindings.findChildViewById(rootView, id);
      if (agreementArrow == null) {
        break missingId;
      }

      id = R.id.agreement_name;
      TextView agreementName = ViewBindings.findChildViewById(rootView, id);
      if (agreementName == null) {
        break missingId;
      }

      id = R.id.agreement_red_tag;
      RoundRectTextView agreementRedTag = ViewBindings.findChildViewById(rootView, id);
      if (agreementRedTag == null) {
        break missingId;
      }

      id = R.id.space_line_one;
      View spaceLineOne = ViewBindings.findChildViewById(rootView, id);
      if (spaceLineOne == null) {
        break missingId;
      }

      return new AgreementItemBinding((RelativeLayout) rootView, agreement, agreementArrow,
          agreementName, agreementRedTag, spaceLineOne);
    }
    // Only reached through a break, so id still holds the lookup that failed. For example, if the
    // arrow and name exist but the red tag does not, the message carries the resource name of
    // R.id.agreement_red_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
