/*
 * Binds activity_privacy_policy: a LinearLayout root holding two RoundRectTextView views, found by
 * agree_user_agreement_btn and quit, and a TextView found by tv_context. bind confirms that all
 * three exist before building the object. Code holding a binding can therefore use every field
 * without null checks.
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

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class PrivacyPolicyBinding implements ViewBinding {
   // region 源码中的字段信息，对应XML中的节点
       @NonNull
   public final LinearLayout rootView;
         @NonNull
   public final RoundRectTextView agreeUserAgreementBtn;
         /**
          * Found by R.id.quit and cast to RoundRectTextView, the same class as
          * agreeUserAgreementBtn.
          */
         @NonNull
   public final RoundRectTextView quit;
         @NonNull
   public final TextView tvContext;
    // endregion 源码中的字段信息，对应XML中的节点

    public PrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull RoundRectTextView agreeUserAgreementBtn, @NonNull RoundRectTextView quit, @NonNull TextView tvContext) {
                      this.rootView = rootView;
                                        this.agreeUserAgreementBtn = agreeUserAgreementBtn;
                                        this.quit = quit;
                                        this.tvContext = tvContext;
                  }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
     // region 源码中要绑定的ID信息
          int id;
          // The lookups follow field order: agree_user_agreement_btn, quit, tv_context. If the
          // first two are found and tv_context is not, id is R.id.tv_context when the block is
          // left.
          missingId: {
                      id = R.id.agree_user_agreement_btn;
                      RoundRectTextView agreeUserAgreementBtn = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
                        if (agreeUserAgreementBtn == null) {
                                 break missingId;
                             }
                      id = R.id.quit;
                      RoundRectTextView quit = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
                        if (quit == null) {
                                 break missingId;
                             }
                      id = R.id.tv_context;
                      TextView tvContext = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvContext == null) {
                                 break missingId;
                             }
                  // endregion 源码中要绑定的ID信息

          return new PrivacyPolicyBinding((LinearLayout) rootView, agreeUserAgreementBtn, quit, tvContext);
                  }
          // Only a break reaches here. The name of the id held at that moment goes into the
          // NullPointerException message.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
    @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
              // Shorthand for inflating with no parent and no attaching. The result is a
              // standalone tree whose root the caller places itself.
              return inflate(inflater, null, false);
      }
  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              // bind casts this root to LinearLayout, so the layout's root element must be that
              // class.
              View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
              if (attachToParent) {
                      parent.addView(root);
                  }
              return bind(root);
          }
}
