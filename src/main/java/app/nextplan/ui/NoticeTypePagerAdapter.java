/*
 * Builds a pager of four tabs, each showing the same notice-records fragment filtered by one
 * reminder type. A static initializer fills two parallel arrays, type codes and titles, in the
 * same order: overdue, invalid, before-vaccination and catch-up. getCount and getPageTitle index
 * these arrays by page position. onFragmentCreated gives each new fragment the type for its
 * position through its argument bundle.
 */
package app.nextplan.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.FragmentPagerMapAdapter;

import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination;
import com.evrodor.doctor.module.base.service.cynelin.model.CatchUpImmunization;
import com.evrodor.doctor.module.base.service.cynelin.model.InvalidVaccination;
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination;
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes;
import com.evrodor.doctor.module.cynelin.ui.fragment.NextPlanNoticeRecordsFragment;

public class NoticeTypePagerAdapter extends FragmentPagerMapAdapter {

    /**
     * Reminder type code for each page position. It runs parallel to noticeTypeTitles, so the two
     * arrays must change together.
     */
    public static final int[] noticeTypes;

    public static final String[] noticeTypeTitles;

    static {
        int[] types = new int[4];
        types[0] = OverdueVaccination.INSTANCE.getType();
        // The same reminder instances supply both the type code here and the title below, which
        // keeps index i consistent across the two arrays.
        RemindersTypes invalid = InvalidVaccination.INSTANCE;
        types[1] = invalid.getType();
        RemindersTypes before = BeforeVaccination.INSTANCE;
        types[2] = before.getType();
        RemindersTypes catchUp = CatchUpImmunization.INSTANCE;
        types[3] = catchUp.getType();
        noticeTypes = types;
        // The first title is a fixed string, while the other three come from each reminder's
        // getName.
        noticeTypeTitles = new String[]{
                "逾期提醒",
                invalid.getName(),
                before.getName(),
                catchUp.getName(),
        };
    }

    public NoticeTypePagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public int getCount() {
        return noticeTypes.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return noticeTypeTitles[position];
    }

    @Override
    public Class getFragmentClass(int position) {
        return NextPlanNoticeRecordsFragment.class;
    }

    @Override
    public void onFragmentCreated(int position, Fragment fragment) {
        Bundle bundle = new Bundle();
        // The fragment reads this key to choose which reminder type to list. Position 2, for
        // example, passes BeforeVaccination's type.
        bundle.putInt("notice_type_key", noticeTypes[position]);
        fragment.setArguments(bundle);
        // Arguments are attached before the base implementation runs, so they are already in place
        // when it handles the fragment.
        super.onFragmentCreated(position, fragment);
    }

}
