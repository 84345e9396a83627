/*
 * Holds typed references to the activity_setting layout. Because of the rey material imports, the
 * unqualified TextView and RelativeLayout fields are rey widgets, while tvAlgorithmFiling and
 * tvAlgorithmName are plain android.widget.TextView. inflate builds the tree and passes it to
 * bind. bind looks up eight children by id, uses the root itself as actionBarHost, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rey.material.widget.RelativeLayout;
import com.rey.material.widget.TextView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class SettingBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RoundRectTextView account;

    /**
     * Holds the same object as rootView, because bind takes it from the root instead of searching
     * for it.
     */
    @androidx.annotation.NonNull
    public final LinearLayout actionBarHost;

    /**
     * This is the rey material RelativeLayout, not android.widget.RelativeLayout, so code that
     * reads it gets the library type.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout algorithmFiling;

    @androidx.annotation.NonNull
    public final TextView deviceInfo;

    @androidx.annotation.NonNull
    public final RoundRectTextView logout;

    @androidx.annotation.NonNull
    public final TextView personalInformationPermissions;

    @androidx.annotation.NonNull
    public final TextView thirdSdkInfo;

    /**
     * Explicitly the platform TextView. A view with this id that is only a rey TextView would not
     * be accepted by these fields' type.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAlgorithmFiling;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvAlgorithmName;

    @androidx.annotation.NonNull
    public final TextView tvRevokePolicyAgree;

    public SettingBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull RoundRectTextView account,
            @androidx.annotation.NonNull LinearLayout actionBarHost, @androidx.annotation.NonNull RelativeLayout algorithmFiling,
            @androidx.annotation.NonNull TextView deviceInfo, @androidx.annotation.NonNull RoundRectTextView logout,
            @androidx.annotation.NonNull TextView personalInformationPermissions, @androidx.annotation.NonNull TextView thirdSdkInfo,
            @androidx.annotation.NonNull android.widget.TextView tvAlgorithmFiling,
            @androidx.annotation.NonNull android.widget.TextView tvAlgorithmName,
            @androidx.annotation.NonNull TextView tvRevokePolicyAgree) {
        this.rootView = rootView;
        this.account = account;
        this.actionBarHost = actionBarHost;
        this.algorithmFiling = algorithmFiling;
        this.deviceInfo = deviceInfo;
        this.logout = logout;
        this.personalInformationPermissions = personalInformationPermissions;
        this.thirdSdkInfo = thirdSdkInfo;
        this.tvAlgorithmFiling = tvAlgorithmFiling;
        this.tvAlgorithmName = tvAlgorithmName;
        this.tvRevokePolicyAgree = tvRevokePolicyAgree;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed, so the inflater returns the settings root. When attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in a fixed order and stops at the first one that ViewBindings.a returns null for.
     * Later views are not checked, and no partial binding is returned.
     */
    @androidx.annotation.NonNull
    public static SettingBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be reported by name.
        int id;
        // The labeled block carries any failed lookup to the error path below, with id set to the
        // view that was not found.
        missingId: {
            id = R.id.account;
            RoundRectTextView account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }

            // actionBarHost is not searched for: it is the root cast to LinearLayout, so it can
            // never be the reported missing view and always equals rootView.
            LinearLayout actionBarHost = (LinearLayout) rootView;

            // The lookup assigns the result to the rey RelativeLayout type. A view of another
            // class with this id causes ClassCastException rather than the missing-view error.
            id = R.id.algorithm_filing;
            RelativeLayout algorithmFiling = ViewBindings.findChildViewById(rootView, id);
            if (algorithmFiling == null) {
                break missingId;
            }

            id = R.id.device_info;
            TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfo == null) {
                break missingId;
            }

            id = R.id.logout;
            RoundRectTextView logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.personal_information_permissions;
            TextView personalInformationPermissions = ViewBindings.findChildViewById(rootView, id);
            if (personalInformationPermissions == null) {
                break missingId;
            }

            id = R.id.third_sdk_info;
            TextView thirdSdkInfo = ViewBindings.findChildViewById(rootView, id);
            if (thirdSdkInfo == null) {
                break missingId;
            }

            id = R.id.tv_algorithm_filing;
            android.widget.TextView tvAlgorithmFiling = ViewBindings.findChildViewById(rootView, id);
            if (tvAlgorithmFiling == null) {
                break missingId;
            }

            id = R.id.tv_algorithm_name;
            android.widget.TextView tvAlgorithmName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlgorithmName == null) {
                break missingId;
            }

            id = R.id.tv_revoke_policy_agree;
            TextView tvRevokePolicyAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvRevokePolicyAgree == null) {
                break missingId;
            }

            // The root reaches the constructor twice: once as rootView and once as actionBarHost.
            return new SettingBinding((LinearLayout) rootView, account, actionBarHost,
                    algorithmFiling, deviceInfo, logout, personalInformationPermissions,
                    thirdSdkInfo, tvAlgorithmFiling, tvAlgorithmName, tvRevokePolicyAgree);
        }
        // Reached only through a break. For example, a layout without device_info reports the
        // resource name of R.id.device_info, after account and algorithm_filing were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
