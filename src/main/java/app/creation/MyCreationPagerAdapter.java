/*
 * Pager adapter for the creation tabs. Each of the five pages is the same
 * CreationMyScienceFragment, told apart by a "type" argument taken from pageTypes at that page's
 * position. Titles come from string resources resolved when the adapter is built, and
 * createTabView also uses them to make each tab's label.
 */
package app.creation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.FragmentPagerMapAdapter;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.creation.ui.fragment.CreationMyScienceFragment;

public class MyCreationPagerAdapter extends FragmentPagerMapAdapter {

    // Filter type passed to each tab, in the order of pageTitles; -1 means all
    public final int[] pageTypes = {-1, 10, 30, 20, 40};

    /**
     * Must keep the same length and order as pageTypes, since getCount uses this array and
     * onFragmentCreated indexes pageTypes with the same position.
     */
    public final String[] pageTitles = {
            ResUtils.getString(R.string.my_creation_all),
            ResUtils.getString(R.string.my_creation_published),
            ResUtils.getString(R.string.my_creation_unpublished),
            ResUtils.getString(R.string.my_creation_shared),
            ResUtils.getString(R.string.my_creation_not_shared),
    };

    public MyCreationPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public Class getFragmentClass(int position) {
        return CreationMyScienceFragment.class;
    }

    @Override
    public void onFragmentCreated(int position, Fragment fragment) {
        // Position 2, the unpublished tab, gets type 30; the arguments are set before super runs.
        if (fragment instanceof CreationMyScienceFragment) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", pageTypes[position]);
            fragment.setArguments(bundle);
        }

        super.onFragmentCreated(position, fragment);
    }

    public View createTabView(Context context, int position) {
        // Inflated without a parent, so the caller must add the returned view to its tab.
        TextView tabTv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_tab_course_view, null);
        tabTv.setText(getPageTitle(position));
        return tabTv;
    }
}
