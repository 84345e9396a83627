/*
 * Binds home_view_type_user_data_info, a ShapeLinearLayout root with eight required descendants: a
 * button container with its label, and a number, unit and text view for each of the two service
 * groups. The inflate overloads inflate the layout, optionally attach it, and then call bind. bind
 * resolves the eight ids in a fixed order and returns a complete instance, or throws a
 * NullPointerException naming the first missing id. The instance holds only these view references.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ContentTextView;

/**
 * 首页用户信息面板
 */
public final class UserDataInfoBinding implements ViewBinding {
    /**
     * getRoot returns this field; bind requires the inflated root to be a ShapeLinearLayout and
     * throws a ClassCastException otherwise.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * This is android.widget.RelativeLayout, so a view with this id must be that class or a
     * subclass.
     */
    @NonNull
    public final RelativeLayout moreBtn;

    @NonNull
    public final TextView moreBtnText;

    @NonNull
    public final TextView serviceAdultNum;

    @NonNull
    public final TextView serviceAdultNumUnit;

    /**
     * Typed as the app's ContentTextView rather than TextView, so the view under this id must be
     * that class or a subclass; the same applies to serviceChildText.
     */
    @NonNull
    public final ContentTextView serviceAdultText;

    @NonNull
    public final TextView serviceChildNum;

    @NonNull
    public final TextView serviceChildNumUnit;

    @NonNull
    public final ContentTextView serviceChildText;

    /**
     * Stores all nine references unchecked; only bind ensures that none of them is null.
     */
    public UserDataInfoBinding(@NonNull ShapeLinearLayout rootView, @NonNull RelativeLayout moreBtn,
            @NonNull TextView moreBtnText, @NonNull TextView serviceAdultNum,
            @NonNull TextView serviceAdultNumUnit, @NonNull ContentTextView serviceAdultText,
            @NonNull TextView serviceChildNum, @NonNull TextView serviceChildNumUnit,
            @NonNull ContentTextView serviceChildText) {
        this.rootView = rootView;
        this.moreBtn = moreBtn;
        this.moreBtnText = moreBtnText;
        this.serviceAdultNum = serviceAdultNum;
        this.serviceAdultNumUnit = serviceAdultNumUnit;
        this.serviceAdultText = serviceAdultText;
        this.serviceChildNum = serviceChildNum;
        this.serviceChildNumUnit = serviceChildNumUnit;
        this.serviceChildText = serviceChildText;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach. If attachToParent is true, addView attaches the root
     * afterwards and needs a non-null parent.
     */
    @NonNull
    public static UserDataInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_view_type_user_data_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, its id is saved in id, so a break leaves id at the view that was not
     * found. If more_btn and more_btn_text exist but service_adult_num does not, the exception
     * names service_adult_num and the five remaining ids are never tried.
     */
    @NonNull
    public static UserDataInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.more_btn;
            RelativeLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.more_btn_text;
            TextView moreBtnText = ViewBindings.findChildViewById(rootView, id);
            if (moreBtnText == null) {
                break missingId;
            }

            id = R.id.service_adult_num;
            TextView serviceAdultNum = ViewBindings.findChildViewById(rootView, id);
            if (serviceAdultNum == null) {
                break missingId;
            }

            id = R.id.service_adult_num_unit;
            TextView serviceAdultNumUnit = ViewBindings.findChildViewById(rootView, id);
            if (serviceAdultNumUnit == null) {
                break missingId;
            }

            id = R.id.service_adult_text;
            ContentTextView serviceAdultText = ViewBindings.findChildViewById(rootView, id);
            if (serviceAdultText == null) {
                break missingId;
            }

            id = R.id.service_child_num;
            TextView serviceChildNum = ViewBindings.findChildViewById(rootView, id);
            if (serviceChildNum == null) {
                break missingId;
            }

            id = R.id.service_child_num_unit;
            TextView serviceChildNumUnit = ViewBindings.findChildViewById(rootView, id);
            if (serviceChildNumUnit == null) {
                break missingId;
            }

            id = R.id.service_child_text;
            ContentTextView serviceChildText = ViewBindings.findChildViewById(rootView, id);
            if (serviceChildText == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast of the root is the last step
            // that can still fail.
            return new UserDataInfoBinding((ShapeLinearLayout) rootView, moreBtn, moreBtnText, serviceAdultNum,
                    serviceAdultNumUnit, serviceAdultText, serviceChildNum, serviceChildNumUnit, serviceChildText);
        }
        // Converts the id left by the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
