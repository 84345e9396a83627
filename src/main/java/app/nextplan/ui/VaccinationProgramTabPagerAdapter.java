/*
 * Provides two tabs that both host the customization tab fragment. They differ only in the order
 * status placed in their arguments: 10 for the first tab and 30 for the second. Titles use the
 * same position test, so any position other than 0 behaves like the second tab.
 */
package app.nextplan.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.FragmentPagerMapAdapter;

import com.evrodor.doctor.module.cynelin.ui.fragment.VaccinationProgramCustomizationTabFragment;

public class VaccinationProgramTabPagerAdapter extends FragmentPagerMapAdapter {

    public VaccinationProgramTabPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public Class getFragmentClass(int position) {
        return VaccinationProgramCustomizationTabFragment.class;
    }

    @Override
    public void onFragmentCreated(int position, Fragment fragment) {
        // Unlike the notice pager, this one runs the base implementation before the arguments are
        // attached.
        super.onFragmentCreated(position, fragment);
        Bundle bundle = new Bundle();
        if (position == 0) {
            bundle.putInt("key_order_status", 10);
        } else {
            bundle.putInt("key_order_status", 30);
        }
        fragment.setArguments(bundle);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "待确认";
        } else {
            return "已推荐";
        }
    }
}
