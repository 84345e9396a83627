/*
 * Gives typed access to the views of a recommended vaccination plan item: a checkbox, a container,
 * a title and two count texts. The inflate overloads inflate the layout and call bind. bind looks
 * up the checkbox and the three texts below the root, but it takes the container from the root
 * itself. A missing child ends bind with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

/**
 * ViewBinding for {@code item_recommend_vaccination_plan.xml}.
 */
public final class ItemRecommendVaccinationPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Refers to the same LinearLayout object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vpNums;

  @NonNull
  public final TextView vpUseCount;

  public ItemRecommendVaccinationPlanBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout container, @NonNull TextView title,
      @NonNull TextView vpNums, @NonNull TextView vpUseCount) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.title = title;
    this.vpNums = vpNums;
    this.vpUseCount = vpUseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendVaccinationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendVaccinationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_vaccination_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendVaccinationPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the root's children, so the root is reused
      // as the container instead.
      LinearLayout container = (LinearLayout) rootView;

      // The title id comes from another package's R class. The search compares the integer id, so
      // any descendant with that value matches.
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

      return new ItemRecommendVaccinationPlanBinding((LinearLayout) rootView, checkBox, container,
          title, vpNums, vpUseCount);
    }
    // Resolves the id that was set just before the failing lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
