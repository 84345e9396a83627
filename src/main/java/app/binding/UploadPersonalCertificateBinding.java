/*
 * Holds the views of the personal certificate upload layout, whose ShapeConstraintLayout root
 * contains nineteen child views: LinearLayoutCompat groups, an AppCompatEditText, two
 * RecyclerViews, text and image views, a ShapeTextView and a RoundRectTextView. inflate builds the
 * tree detached and optionally adds it to a parent before handing it to bind. bind resolves the
 * nineteen ids in a fixed order and either passes them all to the constructor or throws for the
 * first missing one. Each field is final and keeps the reference it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 这是一个视图绑定类
 * 继承{@link ViewBinding}接口
 * 用于<b>fragment_upload_personal_certificate<b/>布局文件的视图绑定
 */
public final class UploadPersonalCertificateBinding implements ViewBinding {
  /**
   * 这是根布局对象
   */
  @NonNull
  public final ShapeConstraintLayout root;

  /**
   * 这是"bottom_layout"控件
   */
  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * 这是"edit_gender_iv"控件
   */
  @NonNull
  public final ImageView editGenderIv;

  /**
   * 这是"failed_reason_tv"控件
   */
  @NonNull
  public final ShapeTextView failedReasonTv;

  /**
   * 这是"gender_layout"控件
   */
  @NonNull
  public final LinearLayoutCompat genderLayout;

  /**
   * 这是"gender_tv"控件
   */
  @NonNull
  public final TextView genderTv;

  /**
   * 这是"help_btn"控件
   */
  @NonNull
  public final TextView helpBtn;

  /**
   * 这是"ll_certification_info_title"控件
   */
  @NonNull
  public final LinearLayoutCompat certificationInfoTitleLayout;

  /**
   * 这是"ll_personal_info_title"控件
   */
  @NonNull
  public final LinearLayoutCompat personalInfoTitleLayout;

  /**
   * 这是"name_et"控件
   */
  @NonNull
  public final AppCompatEditText nameEt;

  /**
   * 这是"name_layout"控件
   */
  @NonNull
  public final LinearLayoutCompat nameLayout;

  /**
   * 这是"profession_name"控件
   */
  @NonNull
  public final TextView professionNameTv;

  /**
   * 这是"rv_method_one_list"控件
   */
  @NonNull
  public final RecyclerView methodOneList;

  /**
   * 这是"rv_method_two_list"控件
   */
  @NonNull
  public final RecyclerView methodTwoList;

  /**
   * 这是"submit_btn"控件
   */
  @NonNull
  public final RoundRectTextView submitBtn;

  /**
   * 这是"tel_contact_group"控件
   */
  @NonNull
  public final LinearLayoutCompat telContactGroup;

  /**
   * 这是"tel_icon"控件
   */
  @NonNull
  public final ImageView telIcon;

  /**
   * 这是"tv_method_one_content"控件
   */
  @NonNull
  public final TextView methodOneContentTv;

  /**
   * 这是"tv_method_one_title"控件
   */
  @NonNull
  public final LinearLayoutCompat methodOneTitleLayout;

  /**
   * 这是"tv_method_two_title"控件
   */
  @NonNull
  public final LinearLayoutCompat methodTwoTitleLayout;

  /**
   * 构造函数
   * 对初始化{@link #UploadPersonalCertificateBinding}布局中的所有控件
   * @param rootView 最外层布局对象
   * @param bottomLayout "bottom_layout"控件
   * @param editGenderIv "edit_gender_iv"控件
   * @param failedReasonTv "failed_reason_tv"控件
   * @param genderLayout "gender_layout"控件
   * @param genderTv "gender_tv"控件
   * @param helpBtn "help_btn"控件
   * @param llCertificationInfoTitle "ll_certification_info_title"控件
   * @param llPersonalInfoTitle "ll_personal_info_title"控件
   * @param nameEt "name_et"控件
   * @param nameLayout "name_layout"控件
   * @param professionName "profession_name"控件
   * @param rvMethodOneList "rv_method_one_list"控件
   * @param rvMethodTwoList "rv_method_two_list"控件
   * @param submitBtn "submit_btn"控件
   * @param telContactGroup "tel_contact_group"控件
   * @param telIcon "tel_icon"控件
   * @param tvMethodOneContent "tv_method_one_content"控件
   * @param tvMethodOneTitle "tv_method_one_title"控件
   * @param tvMethodTwoTitle "tv_method_two_title"控件
   */
  public UploadPersonalCertificateBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull ImageView editGenderIv,
      @NonNull ShapeTextView failedReasonTv, @NonNull LinearLayoutCompat genderLayout,
      @NonNull TextView genderTv, @NonNull TextView helpBtn,
      @NonNull LinearLayoutCompat llCertificationInfoTitle,
      @NonNull LinearLayoutCompat llPersonalInfoTitle, @NonNull AppCompatEditText nameEt,
      @NonNull LinearLayoutCompat nameLayout, @NonNull TextView professionName,
      @NonNull RecyclerView rvMethodOneList, @NonNull RecyclerView rvMethodTwoList,
      @NonNull RoundRectTextView submitBtn, @NonNull LinearLayoutCompat telContactGroup,
      @NonNull ImageView telIcon, @NonNull TextView tvMethodOneContent,
      @NonNull LinearLayoutCompat tvMethodOneTitle, @NonNull LinearLayoutCompat tvMethodTwoTitle) {
    // References are stored without checks, and the parameter order must match the argument order
    // in bind; several neighbouring parameters share a type, so swapping two of them would still
    // compile.
    this.root = rootView;
    this.bottomLayout = bottomLayout;
    this.editGenderIv = editGenderIv;
    this.failedReasonTv = failedReasonTv;
    this.genderLayout = genderLayout;
    this.genderTv = genderTv;
    this.helpBtn = helpBtn;
    this.certificationInfoTitleLayout = llCertificationInfoTitle;
    this.personalInfoTitleLayout = llPersonalInfoTitle;
    this.nameEt = nameEt;
    this.nameLayout = nameLayout;
    this.professionNameTv = professionName;
    this.methodOneList = rvMethodOneList;
    this.methodTwoList = rvMethodTwoList;
    this.submitBtn = submitBtn;
    this.telContactGroup = telContactGroup;
    this.telIcon = telIcon;
    this.methodOneContentTv = tvMethodOneContent;
    // The two method title groups have the same type and sit next to each other, so exchanging
    // them in the call inside bind would compile and silently swap these fields.
    this.methodOneTitleLayout = tvMethodOneTitle;
    this.methodTwoTitleLayout = tvMethodTwoTitle;
  }

  /**
   * 获取最外层根布局对象
   * @return View    最外层根布局对象
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // The return type is narrowed to ShapeConstraintLayout, the class bind casts the root to.
    return root;
  }

  /**
   * 根据{@link LayoutInflater}参数将布局转化成视图对象
   * @return 当前绑定类对象
   */
  @NonNull
  public static UploadPersonalCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 根据{@link LayoutInflater}参数将布局转化成视图对象
   * {@code attachToParent}参数用来控制是否把视图对象添加进对应的父控件中
   * @return 当前绑定类对象
   */
  @NonNull
  public static UploadPersonalCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind casts;
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_upload_personal_certificate, parent, false);
    // When attachToParent is true parent must be non-null, and because attaching comes before
    // bind, a failing bind leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已加载的布局文件绑定到布局对应的类中
   * @return 当前绑定类对象
   */
  @NonNull
  public static UploadPersonalCertificateBinding bind(@NonNull View rootView) {
    // id holds the id most recently looked up, so after a break it names the view that was not
    // found.
    int id;
    // The first null among the nineteen lookups breaks out of this block; for example, if help_btn
    // is absent the message names help_btn and later lookups such as name_et are never tried.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById infers its type from the assignment, so a view of another class under
      // this id fails with ClassCastException instead of taking the missing-id path.
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.edit_gender_iv;
      ImageView editGenderIv = ViewBindings.findChildViewById(rootView, id);
      if (editGenderIv == null) {
        break missingId;
      }

      id = R.id.failed_reason_tv;
      ShapeTextView failedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (failedReasonTv == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      LinearLayoutCompat genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.help_btn;
      TextView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.ll_certification_info_title;
      LinearLayoutCompat llCertificationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_title;
      LinearLayoutCompat llPersonalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfoTitle == null) {
        break missingId;
      }

      id = R.id.name_et;
      // The edit field is bound by reference only; its text is neither read nor set here.
      AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayoutCompat nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.profession_name;
      TextView professionName = ViewBindings.findChildViewById(rootView, id);
      if (professionName == null) {
        break missingId;
      }

      id = R.id.rv_method_one_list;
      RecyclerView rvMethodOneList = ViewBindings.findChildViewById(rootView, id);
      if (rvMethodOneList == null) {
        break missingId;
      }

      id = R.id.rv_method_two_list;
      RecyclerView rvMethodTwoList = ViewBindings.findChildViewById(rootView, id);
      if (rvMethodTwoList == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      RoundRectTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tel_contact_group;
      LinearLayoutCompat telContactGroup = ViewBindings.findChildViewById(rootView, id);
      if (telContactGroup == null) {
        break missingId;
      }

      id = R.id.tel_icon;
      ImageView telIcon = ViewBindings.findChildViewById(rootView, id);
      if (telIcon == null) {
        break missingId;
      }

      id = R.id.tv_method_one_content;
      TextView tvMethodOneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodOneContent == null) {
        break missingId;
      }

      id = R.id.tv_method_one_title;
      LinearLayoutCompat tvMethodOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_method_two_title;
      LinearLayoutCompat tvMethodTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTwoTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found; a rootView that is not a
      // ShapeConstraintLayout throws ClassCastException at this cast.
      return new UploadPersonalCertificateBinding((ShapeConstraintLayout) rootView, bottomLayout,
          editGenderIv, failedReasonTv, genderLayout, genderTv, helpBtn, llCertificationInfoTitle,
          llPersonalInfoTitle, nameEt, nameLayout, professionName, rvMethodOneList, rvMethodTwoList,
          submitBtn, telContactGroup, telIcon, tvMethodOneContent, tvMethodOneTitle,
          tvMethodTwoTitle);
    }
    // getResourceName gives the full resource name for the message, and throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so no binding is ever built
    // with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
