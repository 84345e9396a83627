/*
 * Gives typed access to item_vaccination_plan: a RelativeLayout root holding a LinearLayout
 * container, a RoundRectTextView and three TextViews. The inflate overloads build the tree and
 * call bind, which finds each of the five children in order. bind then constructs the instance or
 * throws, naming the first id it could not find. All references are final and set in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemVaccinationPlanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundRectTextView delBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vpNums;

  @NonNull
  public final TextView vpUseCount;

  public ItemVaccinationPlanBinding(@NonNull RelativeLayout rootView,
                                     @NonNull LinearLayout container,
                                     @NonNull RoundRectTextView delBtn, @NonNull TextView title,
                                     @NonNull TextView vpNums, @NonNull TextView vpUseCount) {
    this.rootView = rootView;
    this.container = container;
    this.delBtn = delBtn;
    this.title = title;
    this.vpNums = vpNums;
    this.vpUseCount = vpUseCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVaccinationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here; the parent only shapes layout parameters. Attaching happens
   * through addView when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ItemVaccinationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vaccination_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaccinationPlanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookups go container, del_btn, title, vp_nums, vp_use_count. If, say, vp_nums and
    // vp_use_count are both missing, the break happens at vp_nums, and only that name is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.del_btn;
      RoundRectTextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp_nums;
      TextView vpNums = ViewBindings.findChildViewById(rootView, id);
      if (vpNums == null) {
        break missingId;
      }

      id = R.id.vp_use_count;
      TextView vpUseCount = ViewBindings.findChildViewById(rootView, id);
      if (vpUseCount == null) {
        break missingId;
      }

      // The children are passed in the same order as the constructor's parameters, and the root
      // must be a RelativeLayout for the cast.
      return new ItemVaccinationPlanBinding((RelativeLayout) rootView, container, delBtn, title,
          vpNums, vpUseCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
