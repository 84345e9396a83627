/*
 * Builds a dialog from the dialog_next_plan_phone layout, fills its list with the given numbers
 * through ParentsPhoneAdapter, and shows it. The dialog closes from its close button, and also
 * just before the dialer opens for a tapped number.
 */
package phone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.ParentsPhone;

import java.util.List;

import app.dialog6.DialogFactory;
import app.nextplan.ui.ParentsPhoneAdapter;

/**
 * Shows the parents' phone numbers of an overdue child in a bottom dialog; tapping a number opens
 * the dialer with it filled in.
 */
public final class ParentPhoneHelper {

    private ParentPhoneHelper() {
    }

    public static void showPhones(Activity activity, List<ParentsPhone> phones) {
        // The view is inflated with no parent because DialogFactory.createWithView places it in
        // the dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_next_plan_phone, null);
        Dialog dialog = DialogFactory.createWithView(activity, view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ParentsPhoneAdapter adapter = new ParentsPhoneAdapter();
        adapter.replaceItems(phones);
        adapter.setOnCallListener(phone -> {
            dialog.dismiss();
            // ACTION_DIAL only opens the dialer with the tel: number filled in and places no call,
            // so no call permission is needed.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.mobile)));
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.close_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
