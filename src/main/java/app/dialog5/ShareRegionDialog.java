/*
 * Builds a single-choice AlertDialog over four share scopes in a fixed order and pre-checks the
 * one whose scope code matches the code given to the constructor. The checked index lives in a
 * field that each tap updates. The OK handler maps that index back to its scope code for the
 * listener.
 */
package app.dialog5;

import androidx.appcompat.app.AlertDialog;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.model.MyCreationListModel;
import com.evrodor.doctor.module.base.ui.BaseActivity;

/**
 * Lets the doctor pick the region a course is shared to (nationwide, province, city, county). The
 * course's current scope is checked; OK hands the picked scope to the listener.
 */
public class ShareRegionDialog {

    public interface OnRegionSelectListener {
        void onRegionSelected(int scope);

        void cancel();
    }

    private static final MyCreationListModel.ShareScope[] SCOPES = {
            MyCreationListModel.ShareScope.NATIONWIDE,
            MyCreationListModel.ShareScope.PROVINCE,
            MyCreationListModel.ShareScope.CITY,
            MyCreationListModel.ShareScope.COUNTRY,
    };

    private final BaseActivity activity;
    /**
     * -1 means no item is checked, and it stays -1 when no scope matches the given code.
     */
    private int checked = -1;

    public ShareRegionDialog(BaseActivity activity, int shareScope) {
        this.activity = activity;
        for (int i = 0; i < SCOPES.length; i++) {
            if (SCOPES[i].getScope() == shareScope) {
                checked = i;
            }
        }
    }

    public void show(OnRegionSelectListener listener) {
        String[] names = new String[SCOPES.length];
        for (int i = 0; i < SCOPES.length; i++) {
            names[i] = SCOPES[i].getScopeName();
        }
        // OK, the cancel button and cancelling the dialog each report to the listener, with either
        // a scope or cancel().
        new AlertDialog.Builder(activity)
                .setTitle(R.string.share_scope_title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> checked = which)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // If nothing was ever picked, checked is still -1, so OK reports cancel
                    // instead of a scope.
                    if (checked >= 0) {
                        listener.onRegionSelected(SCOPES[checked].getScope());
                    } else {
                        listener.cancel();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> listener.cancel())
                .setOnCancelListener(dialog -> listener.cancel())
                .show();
    }
}
