/*
 * Gives code that shows the dialog_check_version layout typed access to its root LinearLayout and
 * seven child views. bind is the single place where views are resolved. It looks up each id in
 * turn and stops at the first absent one by throwing; otherwise it builds the binding. Both
 * inflate overloads end by calling bind on the newly inflated tree. The one-argument overload
 * covers the case with no parent and forwards with a null parent and no attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class CheckVersionDialogBinding implements ViewBinding {
   // region 源码中的字段信息，对应XML中的节点
       @NonNull
   public final LinearLayout rootView;
         /**
          * Bound as an ImageView, while confirmBtn and version use RoundRectTextView. Each cast in
          * bind must match the class the layout declares for that id.
          */
         @NonNull
   public final ImageView cancelBtn;
         @NonNull
   public final RoundRectTextView confirmBtn;
         @NonNull
   public final TextView contentText;
         @NonNull
   public final TextView tip1;
         @NonNull
   public final TextView tip2;
         /**
          * A RelativeLayout found by R.id.top_layout, nested inside the LinearLayout root rather
          * than being the root.
          */
         @NonNull
   public final RelativeLayout topLayout;
         @NonNull
   public final RoundRectTextView version;
    // endregion 源码中的字段信息，对应XML中的节点

    public CheckVersionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn, @NonNull RoundRectTextView confirmBtn, @NonNull TextView contentText, @NonNull TextView tip1, @NonNull TextView tip2, @NonNull RelativeLayout topLayout, @NonNull RoundRectTextView version) {
                      this.rootView = rootView;
                                        this.cancelBtn = cancelBtn;
                                        this.confirmBtn = confirmBtn;
                                        this.contentText = contentText;
                                        this.tip1 = tip1;
                                        this.tip2 = tip2;
                                        this.topLayout = topLayout;
                                        this.version = version;
                  }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
  public static CheckVersionDialogBinding bind(@NonNull View rootView) {
     // region 源码中要绑定的ID信息
          int id;
          // Seven lookups share one failure path. Their order decides which id the exception
          // reports: with both tip1 and tip2 absent, only tip1 is named.
          missingId: {
                      id = R.id.cancel_btn;
                      ImageView cancelBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (cancelBtn == null) {
                                 break missingId;
                             }
                      id = R.id.confirm_btn;
                      RoundRectTextView confirmBtn = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
                        if (confirmBtn == null) {
                                 break missingId;
                             }
                      id = R.id.content_text;
                      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (contentText == null) {
                                 break missingId;
                             }
                      id = R.id.tip1;
                      TextView tip1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tip1 == null) {
                                 break missingId;
                             }
                      id = R.id.tip2;
                      TextView tip2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tip2 == null) {
                                 break missingId;
                             }
                      id = R.id.top_layout;
                      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (topLayout == null) {
                                 break missingId;
                             }
                      id = R.id.version;
                      RoundRectTextView version = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
                        if (version == null) {
                                 break missingId;
                             }
                  // endregion 源码中要绑定的ID信息

          return new CheckVersionDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn, contentText, tip1, tip2, topLayout, version);
                  }
          // The id kept from the failed lookup is turned into its resource name, so the
          // NullPointerException message identifies the view by name instead of by a bare integer.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
    @NonNull
  public static CheckVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
              // Forwards with a null parent, so the inflater has no parent to create the root's
              // layout params from. Whoever adds the view later supplies them.
              return inflate(inflater, null, false);
      }
  @NonNull
  public static CheckVersionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              // bind casts this root to LinearLayout. A layout whose root is a different class
              // would fail there with a ClassCastException.
              View root = inflater.inflate(R.layout.dialog_check_version, parent, false);
              if (attachToParent) {
                      parent.addView(root);
                  }
              return bind(root);
          }
}
