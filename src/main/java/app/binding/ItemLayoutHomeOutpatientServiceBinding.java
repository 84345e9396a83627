/*
 * Wraps the item_layout_home_outpatient_service layout, rooted in a ShapeConstraintLayout, as a
 * binding that exposes six children: a PileLayout, a ShapeImageView, a LazyListView, a
 * LinearLayout and two TextViews. inflate creates the tree and delegates to bind. bind finds the
 * children in order and either returns a complete binding or throws, naming the first child it
 * could not find. The fields are final and set once in the constructor, so a binding keeps
 * pointing at the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.evrodor.common.widget.PileLayout;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import androidx.viewbinding.ViewBindings;
public final class ItemLayoutHomeOutpatientServiceBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final ShapeConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final PileLayout memberList;

  @androidx.annotation.NonNull
  public final ShapeImageView moreBtn;

  @androidx.annotation.NonNull
  public final LazyListView rvOutpatientService;

  /**
   * This field is a LinearLayout, not a TextView like the two fields after it, and bind assigns
   * the lookup result at that type.
   */
  @androidx.annotation.NonNull
  public final LinearLayout tvChildInfo;

  @androidx.annotation.NonNull
  public final TextView tvOutpatientMemberDesc;

  @androidx.annotation.NonNull
  public final TextView tvOutpatientName;

  public ItemLayoutHomeOutpatientServiceBinding(@androidx.annotation.NonNull ShapeConstraintLayout rootView,
      @androidx.annotation.NonNull PileLayout memberList, @androidx.annotation.NonNull ShapeImageView moreBtn,
      @androidx.annotation.NonNull LazyListView rvOutpatientService, @androidx.annotation.NonNull LinearLayout tvChildInfo,
      @androidx.annotation.NonNull TextView tvOutpatientMemberDesc, @androidx.annotation.NonNull TextView tvOutpatientName) {
    this.rootView = rootView;
    this.memberList = memberList;
    this.moreBtn = moreBtn;
    this.rvOutpatientService = rvOutpatientService;
    this.tvChildInfo = tvChildInfo;
    this.tvOutpatientMemberDesc = tvOutpatientMemberDesc;
    this.tvOutpatientName = tvOutpatientName;
  }

  @Override
  @androidx.annotation.NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemLayoutHomeOutpatientServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemLayoutHomeOutpatientServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params while keeping it detached. It is added only if attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_home_outpatient_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemLayoutHomeOutpatientServiceBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Lookup order is member_list, more_btn, rv_outpatient_service, tv_child_info,
    // tv_outpatient_member_desc, tv_outpatient_name, and the first null breaks out with id holding
    // that ID. For example, if only the last two were missing, the error would name
    // tv_outpatient_member_desc.
    missingId: {
      id = R.id.member_list;
      PileLayout memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ShapeImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.rv_outpatient_service;
      LazyListView rvOutpatientService = ViewBindings.findChildViewById(rootView, id);
      if (rvOutpatientService == null) {
        break missingId;
      }

      id = R.id.tv_child_info;
      LinearLayout tvChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChildInfo == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_member_desc;
      TextView tvOutpatientMemberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientMemberDesc == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_name;
      TextView tvOutpatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeConstraintLayout, and getRoot returns it
      // at that type.
      return new ItemLayoutHomeOutpatientServiceBinding((ShapeConstraintLayout) rootView, memberList,
          moreBtn, rvOutpatientService, tvChildInfo, tvOutpatientMemberDesc, tvOutpatientName);
    }
    // This line runs only after a break, so id is one of the six child IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
