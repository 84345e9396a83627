/*
 * Binds the child_to_be_vaccinated_item_layout view tree to typed fields: several text views, a
 * check box from the rey material library, a CardView and a nested RecyclerView under a
 * FrameLayout root. inflate creates the tree and passes its root to bind. bind looks up the nine
 * children by id in a fixed order and builds the instance only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first id not found, so the layout must
 * contain every one of these ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

/**
 * Fields are final and assigned only in the constructor, so each instance stays tied to the view
 * tree it was bound from; a different tree needs another bind call.
 */
public final class ChildToBeVaccinatedItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView ageInMonthsTitle;

    @NonNull
    public final TextView birthdayTv;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView dateTitle;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final CardView itemCard;

    @NonNull
    public final TextView nameTitle;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final RecyclerView vaccineRv;

    public ChildToBeVaccinatedItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView ageInMonthsTitle, @NonNull TextView birthdayTv,
            @NonNull CheckBox checkBox, @NonNull TextView dateTitle, @NonNull TextView dateTv,
            @NonNull CardView itemCard, @NonNull TextView nameTitle, @NonNull TextView nameTv,
            @NonNull RecyclerView vaccineRv) {
        this.rootView = rootView;
        this.ageInMonthsTitle = ageInMonthsTitle;
        this.birthdayTv = birthdayTv;
        this.checkBox = checkBox;
        this.dateTitle = dateTitle;
        this.dateTv = dateTv;
        this.itemCard = itemCard;
        this.nameTitle = nameTitle;
        this.nameTv = nameTv;
        this.vaccineRv = vaccineRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildToBeVaccinatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the returned root has no parent and takes
        // no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildToBeVaccinatedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent, if given, only supplies layout params, and
        // attaching is done separately below. Passing attachToParent true with a null parent
        // throws a NullPointerException from addView.
        View root = inflater.inflate(R.layout.child_to_be_vaccinated_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildToBeVaccinatedItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in this order, and id is set before each one. The reported id is therefore
        // the first absent one in this sequence, even if later ids are also absent.
        missingId: {
            id = R.id.age_in_months_title;
            TextView ageInMonthsTitle = ViewBindings.findChildViewById(rootView, id);
            if (ageInMonthsTitle == null) {
                break missingId;
            }

            id = R.id.birthday_tv;
            TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
            if (birthdayTv == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.date_title;
            TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
            if (dateTitle == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.item_card;
            CardView itemCard = ViewBindings.findChildViewById(rootView, id);
            if (itemCard == null) {
                break missingId;
            }

            id = R.id.name_title;
            TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
            if (nameTitle == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.vaccine_rv;
            RecyclerView vaccineRv = ViewBindings.findChildViewById(rootView, id);
            if (vaccineRv == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all nine lookups succeed. A root of
            // another type that is also missing a child reports the missing id rather than a
            // ClassCastException.
            return new ChildToBeVaccinatedItemBinding((FrameLayout) rootView, ageInMonthsTitle,
                    birthdayTv, checkBox, dateTitle, dateTv, itemCard, nameTitle, nameTv, vaccineRv);
        }
        // Example: if check_box is absent, the block exits with id equal to R.id.check_box. The
        // message then carries that resource's full name in the package:id/check_box form that
        // getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
