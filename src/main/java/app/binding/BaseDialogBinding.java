/*
 * Gives typed access to the views of the base_dialog_default layout, so callers do not need their
 * own findViewById calls. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up four required children by id, checks each one for null, and hands them with the root to
 * the constructor. bind can also be called on a tree that was inflated elsewhere. Every field is
 * final and set once, so a binding stays tied to the single tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class BaseDialogBinding implements ViewBinding {
   // region 源码中的字段信息，对应XML中的节点
/**
 * base_dialog_default
 */
    @NonNull
   public final RelativeLayout rootView;
         /**
          * Found under the root by R.id.but_layout. Like every field here it is non-null after
          * bind returns, because a missing view ends bind with an exception before the constructor
          * runs.
          */
         @NonNull
   public final LinearLayout butLayout;
         @NonNull
   public final LinearLayout contentLayout;
         @NonNull
   public final LinearLayout msgLayout;
         @NonNull
   public final TextView title;
    // endregion 源码中的字段信息，对应XML中的节点

    public BaseDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout butLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout msgLayout, @NonNull TextView title) {
                      this.rootView = rootView;
                                        this.butLayout = butLayout;
                                        this.contentLayout = contentLayout;
                                        this.msgLayout = msgLayout;
                                        this.title = title;
                  }

    /**
     * Returns the root given to the constructor, typed as RelativeLayout rather than View, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
  public static BaseDialogBinding bind(@NonNull View rootView) {
     // region 源码中要绑定的ID信息
          int id;
          // The labelled block lets any failed lookup jump straight to the error path after it. id
          // is assigned before each lookup, so after a break it still holds the id that was not
          // found.
          missingId: {
                      id = R.id.but_layout;
                      LinearLayout butLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (butLayout == null) {
                                 break missingId;
                             }
                      id = R.id.content_layout;
                      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout == null) {
                                 break missingId;
                             }
                      id = R.id.msg_layout;
                      LinearLayout msgLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (msgLayout == null) {
                                 break missingId;
                             }
                      // This id comes from com.youth.banner.R, not the app's R, so the layout's
                      // title view must carry that resource id for the lookup to succeed.
                      id = com.youth.banner.R.id.title;
                      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title == null) {
                                 break missingId;
                             }
                  // endregion 源码中要绑定的ID信息

          return new BaseDialogBinding((RelativeLayout) rootView, butLayout, contentLayout, msgLayout, title);
                  }
          // getResourceName turns the int into a name such as <package>:id/msg_layout. Lookups run
          // in a fixed order, so when several views are missing only the first one is reported.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
    @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
              return inflate(inflater, null, false);
      }
  @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              View root = inflater.inflate(R.layout.base_dialog_default, parent, false);
              if (attachToParent) {
                      parent.addView(root);
                  }
              return bind(root);
          }
}
