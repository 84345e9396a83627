/*
 * Wraps the row layout for an overdue-next-plan child item: a FrameLayout root with a call button,
 * a checkbox, a count, a divider, and three title/value text pairs for date, vaccine and
 * recipient. bind checks ten child ids one after another, each nested inside the previous success.
 * As a result the holder exists only when every view is present, and the first missing one is
 * reported by resource name. inflate and inflateAttached both inflate the layout without attaching
 * it, attach it to the parent on request and finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public final class ItemNextPlanOverdueChildBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final FrameLayout root;

    /**
     * 拨打电话按钮
     */
    @NonNull
    public final TextView callBtn;

    /**
     * 复选框
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * 数量
     */
    @NonNull
    public final TextView countNum;

    /**
     * 分割线
     */
    @NonNull
    public final View divider;

    /**
     * 逾期接种日期
     */
    @NonNull
    public final TextView overdueObmetixDate;

    /**
     * 逾期接种日期标题
     */
    @NonNull
    public final TextView overdueObmetixDateTitle;

    /**
     * 逾期疫苗
     */
    @NonNull
    public final TextView overdueVaccine;

    /**
     * 逾期疫苗标题
     */
    @NonNull
    public final TextView overdueVaccineTitle;

    /**
     * 接种者
     */
    @NonNull
    public final TextView recipient;

    /**
     * 接种者标题
     */
    @NonNull
    public final TextView recipientTitle;

    /**
     * Each argument is stored unchanged, and the only renaming is cb becoming the checkBox field.
     * Callers outside bind must supply views that belong to the same row, because the constructor
     * does not look them up.
     */
    public ItemNextPlanOverdueChildBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView callBtn,
            @NonNull CheckBox cb, @NonNull TextView countNum,
            @NonNull View divider,
            @NonNull TextView overdueObmetixDate,
            @NonNull TextView overdueObmetixDateTitle,
            @NonNull TextView overdueVaccine,
            @NonNull TextView overdueVaccineTitle,
            @NonNull TextView recipient,
            @NonNull TextView recipientTitle
    ) {
        this.root = rootView;
        this.callBtn = callBtn;
        this.checkBox = cb;
        this.countNum = countNum;
        this.divider = divider;
        this.overdueObmetixDate = overdueObmetixDate;
        this.overdueObmetixDateTitle = overdueObmetixDateTitle;
        this.overdueVaccine = overdueVaccine;
        this.overdueVaccineTitle = overdueVaccineTitle;
        this.recipient = recipient;
        this.recipientTitle = recipientTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNextPlanOverdueChildBinding bind(@NonNull View rootView) {
        // Lookups run in the order call_btn, cb, count_num, divider, overdue_obmetix_date, its
        // title, overdue_vaccine, its title, recipient, recipient_title, and id tracks the current
        // one for the error path.
        int id = R.id.call_btn;
        TextView callBtn = ViewBindings.findChildViewById(rootView, id);
        if (callBtn != null) {
            id = R.id.cb;
            CheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb != null) {
                id = R.id.count_num;
                TextView countNum = ViewBindings.findChildViewById(rootView, id);
                if (countNum != null) {
                    id = R.id.divider;
                    // divider is typed as a plain View, so the layout may use any view class for
                    // it.
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.overdue_obmetix_date;
                        TextView overdueObmetixDate = ViewBindings.findChildViewById(rootView, id);
                        if (overdueObmetixDate != null) {
                            id = R.id.overdue_obmetix_date_title;
                            TextView overdueObmetixDateTitle = ViewBindings.findChildViewById(rootView, id);
                            if (overdueObmetixDateTitle != null) {
                                id = R.id.overdue_vaccine;
                                TextView overdueVaccine = ViewBindings.findChildViewById(rootView, id);
                                if (overdueVaccine != null) {
                                    id = R.id.overdue_vaccine_title;
                                    TextView overdueVaccineTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (overdueVaccineTitle != null) {
                                        id = R.id.recipient;
                                        TextView recipient = ViewBindings.findChildViewById(rootView, id);
                                        if (recipient != null) {
                                            id = R.id.recipient_title;
                                            TextView recipientTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (recipientTitle != null) {
                                                // The argument order must match the constructor's
                                                // parameter order exactly. Seven of the parameters
                                                // are TextViews, so a swap would still compile but
                                                // bind the wrong views.
                                                return new ItemNextPlanOverdueChildBinding(
                                                        (FrameLayout) rootView,
                                                        callBtn,
                                                        cb,
                                                        countNum,
                                                        divider,
                                                        overdueObmetixDate,
                                                        overdueObmetixDateTitle,
                                                        overdueVaccine, overdueVaccineTitle, recipient, recipientTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the ten lookups returns null. For example, a row without count_num
        // passes call_btn and cb, then fails here with count_num in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemNextPlanOverdueChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the XML root are not turned into
        // params for a parent.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemNextPlanOverdueChildBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is attached only by the explicit addView below, and only when asked; parent must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.item_next_plan_overdue_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
