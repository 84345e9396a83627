/*
 * Binds the overdue vaccination list screen layout, rooted in a RelativeLayout, to 25 typed child
 * references. inflate turns the layout resource into a view tree and passes it to bind. bind looks
 * up every child in declaration order and either builds the binding or throws a
 * NullPointerException naming the first id not found. Three groups of four views share the
 * baby_obmetix, baby_month_age and baby_vaccine_category id prefixes, alongside the remaining
 * button, text and list views. Callers reach the views only through the public final fields.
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

import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

/**
 * Holds references only and creates no views itself. Every field is assigned once in the
 * constructor, so a binding stays tied to the one tree it was built from.
 */
public final class VaccinationOverdueListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * This is the first of four views sharing the baby_obmetix prefix: a TextView, a
     * RelativeLayout, an ImageView and another TextView. bind looks them up one after another.
     */
    @NonNull
    public final TextView babyObmetixDate;

    @NonNull
    public final RelativeLayout babyObmetixDateCb;

    @NonNull
    public final ImageView babyObmetixIcon;

    @NonNull
    public final TextView babyObmetixTitle;

    /**
     * Starts the baby_month_age group, which repeats the TextView, RelativeLayout, ImageView,
     * TextView shape of the group above.
     */
    @NonNull
    public final TextView babyMonthAge;

    @NonNull
    public final RelativeLayout babyMonthAgeCb;

    @NonNull
    public final ImageView babyMonthAgeIcon;

    @NonNull
    public final TextView babyMonthAgeTitle;

    /**
     * Starts the baby_vaccine_category group, which has the same four-view shape as the two groups
     * before it.
     */
    @NonNull
    public final TextView babyVaccineCategory;

    @NonNull
    public final RelativeLayout babyVaccineCategoryCb;

    @NonNull
    public final ImageView babyVaccineCategoryIcon;

    @NonNull
    public final TextView babyVaccineCategoryTitle;

    @NonNull
    public final ImageView backBtn;

    /**
     * Typed as plain View, so a view of any class carrying the bg id satisfies the lookup without
     * a cast failure.
     */
    @NonNull
    public final View bg;

    @NonNull
    public final LinearLayout cbBar;

    @NonNull
    public final RoundRectTextView confirmBtn;

    @NonNull
    public final LinearLayout dateSetLayout;

    @NonNull
    public final TextView exportBtn;

    /**
     * LazyListView and StickyHeadContainer are widgets from outside the platform set. bind only
     * checks that views with these ids exist and are of these classes.
     */
    @NonNull
    public final LazyListView lazyList;

    @NonNull
    public final LinearLayout noOverdueVaccinationListTitle;

    @NonNull
    public final TextView noticeDateTextView;

    @NonNull
    public final TextView overdueCount;

    @NonNull
    public final TextView overdueText;

    @NonNull
    public final StickyHeadContainer shc;

    @NonNull
    public final RelativeLayout topBar;

    /**
     * Takes 26 arguments in the same order as the field declarations. Many arguments share a type,
     * so swapping two TextView or RelativeLayout arguments still compiles but binds the wrong
     * views; keep this order.
     */
    public VaccinationOverdueListBinding(@NonNull RelativeLayout rootView, @NonNull TextView babyObmetixDate,
            @NonNull RelativeLayout babyObmetixDateCb, @NonNull ImageView babyObmetixIcon,
            @NonNull TextView babyObmetixTitle, @NonNull TextView babyMonthAge,
            @NonNull RelativeLayout babyMonthAgeCb, @NonNull ImageView babyMonthAgeIcon,
            @NonNull TextView babyMonthAgeTitle, @NonNull TextView babyVaccineCategory,
            @NonNull RelativeLayout babyVaccineCategoryCb, @NonNull ImageView babyVaccineCategoryIcon,
            @NonNull TextView babyVaccineCategoryTitle, @NonNull ImageView backBtn, @NonNull View bg,
            @NonNull LinearLayout cbBar, @NonNull RoundRectTextView confirmBtn,
            @NonNull LinearLayout dateSetLayout, @NonNull TextView exportBtn, @NonNull LazyListView lazyList,
            @NonNull LinearLayout noOverdueVaccinationListTitle, @NonNull TextView noticeDateTextView,
            @NonNull TextView overdueCount, @NonNull TextView overdueText, @NonNull StickyHeadContainer shc,
            @NonNull RelativeLayout topBar) {
        this.rootView = rootView;
        this.babyObmetixDate = babyObmetixDate;
        this.babyObmetixDateCb = babyObmetixDateCb;
        this.babyObmetixIcon = babyObmetixIcon;
        this.babyObmetixTitle = babyObmetixTitle;
        this.babyMonthAge = babyMonthAge;
        this.babyMonthAgeCb = babyMonthAgeCb;
        this.babyMonthAgeIcon = babyMonthAgeIcon;
        this.babyMonthAgeTitle = babyMonthAgeTitle;
        this.babyVaccineCategory = babyVaccineCategory;
        this.babyVaccineCategoryCb = babyVaccineCategoryCb;
        this.babyVaccineCategoryIcon = babyVaccineCategoryIcon;
        this.babyVaccineCategoryTitle = babyVaccineCategoryTitle;
        this.backBtn = backBtn;
        this.bg = bg;
        this.cbBar = cbBar;
        this.confirmBtn = confirmBtn;
        this.dateSetLayout = dateSetLayout;
        this.exportBtn = exportBtn;
        this.lazyList = lazyList;
        this.noOverdueVaccinationListTitle = noOverdueVaccinationListTitle;
        this.noticeDateTextView = noticeDateTextView;
        this.overdueCount = overdueCount;
        this.overdueText = overdueText;
        this.shc = shc;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VaccinationOverdueListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must put getRoot into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VaccinationOverdueListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attach set to false so the returned view is the layout root.
        // When attachToParent is true it is added to parent afterwards, which must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_vaccination_overdue_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VaccinationOverdueListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Each lookup first stores its id and breaks out of this block on null, so id always names
        // the failed lookup on the error path. Every break follows such an assignment, which lets
        // the compiler accept id after the block.
        missingId: {
            // Lookups run in field order, so when several ids are absent the error names the
            // earliest one in this sequence. For example, baby_obmetix_date is reported before
            // top_bar.
            id = R.id.baby_obmetix_date;
            TextView babyObmetixDate = ViewBindings.findChildViewById(rootView, id);
            if (babyObmetixDate == null) {
                break missingId;
            }

            id = R.id.baby_obmetix_date_cb;
            RelativeLayout babyObmetixDateCb = ViewBindings.findChildViewById(rootView, id);
            if (babyObmetixDateCb == null) {
                break missingId;
            }

            id = R.id.baby_obmetix_icon;
            ImageView babyObmetixIcon = ViewBindings.findChildViewById(rootView, id);
            if (babyObmetixIcon == null) {
                break missingId;
            }

            id = R.id.baby_obmetix_title;
            TextView babyObmetixTitle = ViewBindings.findChildViewById(rootView, id);
            if (babyObmetixTitle == null) {
                break missingId;
            }

            id = R.id.baby_month_age;
            TextView babyMonthAge = ViewBindings.findChildViewById(rootView, id);
            if (babyMonthAge == null) {
                break missingId;
            }

            id = R.id.baby_month_age_cb;
            RelativeLayout babyMonthAgeCb = ViewBindings.findChildViewById(rootView, id);
            if (babyMonthAgeCb == null) {
                break missingId;
            }

            id = R.id.baby_month_age_icon;
            ImageView babyMonthAgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (babyMonthAgeIcon == null) {
                break missingId;
            }

            id = R.id.baby_month_age_title;
            TextView babyMonthAgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (babyMonthAgeTitle == null) {
                break missingId;
            }

            id = R.id.baby_vaccine_category;
            TextView babyVaccineCategory = ViewBindings.findChildViewById(rootView, id);
            if (babyVaccineCategory == null) {
                break missingId;
            }

            id = R.id.baby_vaccine_category_cb;
            RelativeLayout babyVaccineCategoryCb = ViewBindings.findChildViewById(rootView, id);
            if (babyVaccineCategoryCb == null) {
                break missingId;
            }

            id = R.id.baby_vaccine_category_icon;
            ImageView babyVaccineCategoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (babyVaccineCategoryIcon == null) {
                break missingId;
            }

            id = R.id.baby_vaccine_category_title;
            TextView babyVaccineCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (babyVaccineCategoryTitle == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bg;
            // findChildViewById searches the root's descendants but not the root itself, so the bg
            // view must sit below the RelativeLayout root.
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.cb_bar;
            LinearLayout cbBar = ViewBindings.findChildViewById(rootView, id);
            if (cbBar == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            RoundRectTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.date_set_layout;
            LinearLayout dateSetLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateSetLayout == null) {
                break missingId;
            }

            id = R.id.export_btn;
            TextView exportBtn = ViewBindings.findChildViewById(rootView, id);
            if (exportBtn == null) {
                break missingId;
            }

            id = R.id.lazy_list;
            LazyListView lazyList = ViewBindings.findChildViewById(rootView, id);
            if (lazyList == null) {
                break missingId;
            }

            id = R.id.no_overdue_vaccination_list_title;
            LinearLayout noOverdueVaccinationListTitle = ViewBindings.findChildViewById(rootView, id);
            if (noOverdueVaccinationListTitle == null) {
                break missingId;
            }

            id = R.id.notice_date_text_view;
            TextView noticeDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (noticeDateTextView == null) {
                break missingId;
            }

            id = R.id.overdue_count;
            TextView overdueCount = ViewBindings.findChildViewById(rootView, id);
            if (overdueCount == null) {
                break missingId;
            }

            id = R.id.overdue_text;
            TextView overdueText = ViewBindings.findChildViewById(rootView, id);
            if (overdueText == null) {
                break missingId;
            }

            id = R.id.shc;
            StickyHeadContainer shc = ViewBindings.findChildViewById(rootView, id);
            if (shc == null) {
                break missingId;
            }

            id = R.id.top_bar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // This return is the only normal exit from the block. The root is cast to
            // RelativeLayout only after all 25 lookups, so a root of another class throws
            // ClassCastException rather than a missing-view error.
            return new VaccinationOverdueListBinding((RelativeLayout) rootView, babyObmetixDate,
                    babyObmetixDateCb, babyObmetixIcon, babyObmetixTitle, babyMonthAge,
                    babyMonthAgeCb, babyMonthAgeIcon, babyMonthAgeTitle, babyVaccineCategory,
                    babyVaccineCategoryCb, babyVaccineCategoryIcon, babyVaccineCategoryTitle,
                    backBtn, bg, cbBar, confirmBtn, dateSetLayout, exportBtn, lazyList,
                    noOverdueVaccinationListTitle, noticeDateTextView, overdueCount, overdueText,
                    shc, topBar);
        }
        // Reached only by break, with id holding the failed lookup. getResourceName turns it into
        // package:id/entry text, so a missing shc view reads "Missing required view with ID:
        // <package>:id/shc".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means the caller never receives a partial binding
        // when any child is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
