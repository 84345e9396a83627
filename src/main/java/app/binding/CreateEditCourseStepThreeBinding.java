/*
 * Holds direct references to the views of the third course-editing step layout: a ScrollView root,
 * a RadioGroup with two RadioButtons, five CheckBoxes, a RecyclerView, two TextViews, an ImageView
 * and two category layouts. Both inflate overloads end in bind, and callers can also pass an
 * already inflated root straight to bind. bind looks up each child by id, stops at the first one
 * it cannot find and throws; otherwise it hands every view to the constructor. The object keeps no
 * other state, and its final fields are set once and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 这是一个视图绑定类
 * 继承{@link ViewBinding}接口
 * 用于<b>fragment_create_edit_course_step_three<b/>布局文件的视图绑定
 */
public final class CreateEditCourseStepThreeBinding implements ViewBinding {
  /**
   * 这是根布局对象
   */
  @NonNull
  public final ScrollView root;

  /**
   * 这是"iv_tips"控件
   */
  @NonNull
  public final ImageView tipsIv;

  /**
   * 这是"ll_add_category"控件
   */
  @NonNull
  public final ShapeLinearLayout addCategoryLayout;

  /**
   * 这是"ll_course_category"控件
   */
  @NonNull
  public final LinearLayout courseCategoryLayout;

  /**
   * 这是"rb_elective_course"控件
   */
  @NonNull
  public final RadioButton electiveCourseRb;

  /**
   * 这是"rb_required_course"控件
   */
  @NonNull
  public final RadioButton requiredCourseRb;

  /**
   * 这是"rb_scope_1"控件
   */
  @NonNull
  public final CheckBox scope1Cb;

  /**
   * 这是"rb_scope_2"控件
   */
  @NonNull
  public final CheckBox scope2Cb;

  /**
   * 这是"rb_scope_3"控件
   */
  @NonNull
  public final CheckBox scope3Cb;

  /**
   * 这是"rb_scope_4"控件
   */
  @NonNull
  public final CheckBox scope4Cb;

  /**
   * 这是"rb_scope_5"控件
   */
  @NonNull
  public final CheckBox scope5Cb;

  /**
   * 这是"rg_course_type"控件
   */
  @NonNull
  public final RadioGroup courseTypeGroup;

  /**
   * 这是"rv_class_type_list"控件
   */
  @NonNull
  public final RecyclerView classTypeList;

  /**
   * 这是"stepThreeContentRoot"控件
   */
  @NonNull
  public final ScrollView stepThreeContentRoot;

  /**
   * 这是"tv_course_setting"控件
   */
  @NonNull
  public final TextView courseSettingText;

  /**
   * 这是"tv_course_setting_tip"控件
   */
  @NonNull
  public final TextView courseSettingTipText;

  /**
   * 构造函数
   * 对初始化{@link #CreateEditCourseStepThreeBinding}布局中的所有控件
   * @param rootView 最外层布局对象
   * @param ivTips "iv_tips"控件
   * @param llAddCategory "ll_add_category"控件
   * @param llCourseCategory "ll_course_category"控件
   * @param rbElectiveCourse "rb_elective_course"控件
   * @param rbRequiredCourse "rb_required_course"控件
   * @param rbScope1 "rb_scope_1"控件
   * @param rbScope2 "rb_scope_2"控件
   * @param rbScope3 "rb_scope_3"控件
   * @param rbScope4 "rb_scope_4"控件
   * @param rbScope5 "rb_scope_5"控件
   * @param rgCourseType "rg_course_type"控件
   * @param rvClassTypeList "rv_class_type_list"控件
   * @param stepThreeContentRoot "stepThreeContentRoot"控件
   * @param tvCourseSetting "tv_course_setting"控件
   * @param tvCourseSettingTip "tv_course_setting_tip"控件
   */
  public CreateEditCourseStepThreeBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivTips, @NonNull ShapeLinearLayout llAddCategory,
      @NonNull LinearLayout llCourseCategory, @NonNull RadioButton rbElectiveCourse,
      @NonNull RadioButton rbRequiredCourse, @NonNull CheckBox rbScope1,
      @NonNull CheckBox rbScope2, @NonNull CheckBox rbScope3, @NonNull CheckBox rbScope4,
      @NonNull CheckBox rbScope5, @NonNull RadioGroup rgCourseType,
      @NonNull RecyclerView rvClassTypeList, @NonNull ScrollView stepThreeContentRoot,
      @NonNull TextView tvCourseSetting, @NonNull TextView tvCourseSettingTip) {
    // The constructor stores each reference as given and checks none of them; the @NonNull marks
    // are annotations only, so a null passed here directly is kept and fails only when the field
    // is used.
    this.root = rootView;
    this.tipsIv = ivTips;
    this.addCategoryLayout = llAddCategory;
    this.courseCategoryLayout = llCourseCategory;
    this.electiveCourseRb = rbElectiveCourse;
    this.requiredCourseRb = rbRequiredCourse;
    this.scope1Cb = rbScope1;
    this.scope2Cb = rbScope2;
    this.scope3Cb = rbScope3;
    this.scope4Cb = rbScope4;
    this.scope5Cb = rbScope5;
    this.courseTypeGroup = rgCourseType;
    this.classTypeList = rvClassTypeList;
    // Through bind this receives the same object as rootView, so root and stepThreeContentRoot
    // refer to one ScrollView.
    this.stepThreeContentRoot = stepThreeContentRoot;
    this.courseSettingText = tvCourseSetting;
    this.courseSettingTipText = tvCourseSettingTip;
  }

  /**
   * 获取最外层根布局对象
   * @return View    最外层根布局对象
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed from View to ScrollView, so callers need no cast.
    return root;
  }

  /**
   * 根据{@link LayoutInflater}参数将布局转化成视图对象
   * @return 当前绑定类对象
   */
  @NonNull
  public static CreateEditCourseStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied; use the three-argument form with a parent when
    // they matter.
    return inflate(inflater, null, false);
  }

  /**
   * 根据{@link LayoutInflater}参数将布局转化成视图对象
   * {@code attachToParent}参数用来控制是否把视图对象添加进对应的父控件中
   * @return 当前绑定类对象
   */
  @NonNull
  public static CreateEditCourseStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent, which bind needs because it casts that view; parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_create_edit_course_step_three, parent, false);
    // Attaching is done by hand, so when attachToParent is true parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a required child throws after it
    // has already been added to parent.
    return bind(root);
  }

  /**
   * 将已加载的布局文件绑定到布局对应的类中
   * @return 当前绑定类对象
   */
  @NonNull
  public static CreateEditCourseStepThreeBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the view that was
    // not found.
    int id;
    // The first null lookup breaks out of this labeled block and skips every later lookup and the
    // constructor; only one missing id is reported, the first in this order.
    missingId: {
      id = R.id.iv_tips;
      // findChildViewById infers its type from this assignment, so a view of another class under
      // this id fails with ClassCastException rather than taking the missing-id path.
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_add_category;
      ShapeLinearLayout llAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (llAddCategory == null) {
        break missingId;
      }

      id = R.id.ll_course_category;
      LinearLayout llCourseCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCourseCategory == null) {
        break missingId;
      }

      id = R.id.rb_elective_course;
      RadioButton rbElectiveCourse = ViewBindings.findChildViewById(rootView, id);
      if (rbElectiveCourse == null) {
        break missingId;
      }

      id = R.id.rb_required_course;
      RadioButton rbRequiredCourse = ViewBindings.findChildViewById(rootView, id);
      if (rbRequiredCourse == null) {
        break missingId;
      }

      id = R.id.rb_scope_1;
      CheckBox rbScope1 = ViewBindings.findChildViewById(rootView, id);
      if (rbScope1 == null) {
        break missingId;
      }

      id = R.id.rb_scope_2;
      CheckBox rbScope2 = ViewBindings.findChildViewById(rootView, id);
      if (rbScope2 == null) {
        break missingId;
      }

      id = R.id.rb_scope_3;
      CheckBox rbScope3 = ViewBindings.findChildViewById(rootView, id);
      if (rbScope3 == null) {
        break missingId;
      }

      id = R.id.rb_scope_4;
      CheckBox rbScope4 = ViewBindings.findChildViewById(rootView, id);
      if (rbScope4 == null) {
        break missingId;
      }

      id = R.id.rb_scope_5;
      CheckBox rbScope5 = ViewBindings.findChildViewById(rootView, id);
      if (rbScope5 == null) {
        break missingId;
      }

      id = R.id.rg_course_type;
      RadioGroup rgCourseType = ViewBindings.findChildViewById(rootView, id);
      if (rgCourseType == null) {
        break missingId;
      }

      id = R.id.rv_class_type_list;
      RecyclerView rvClassTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassTypeList == null) {
        break missingId;
      }

      // The root is used here instead of a lookup and id is left unchanged, so this step can never
      // cause the missing-id path; a rootView that is not a ScrollView throws ClassCastException
      // here.
      ScrollView stepThreeContentRoot = (ScrollView) rootView;

      id = R.id.tv_course_setting;
      TextView tvCourseSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSetting == null) {
        break missingId;
      }

      id = R.id.tv_course_setting_tip;
      TextView tvCourseSettingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSettingTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views.
      return new CreateEditCourseStepThreeBinding((ScrollView) rootView, ivTips, llAddCategory,
          llCourseCategory, rbElectiveCourse, rbRequiredCourse, rbScope1, rbScope2, rbScope3,
          rbScope4, rbScope5, rgCourseType, rvClassTypeList, stepThreeContentRoot, tvCourseSetting,
          tvCourseSettingTip);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
