/*
 * ViewPager adapter that hosts one fragment per position and keeps a position-to-fragment
 * SparseArray. Each update pass shares one transaction, obtained from the fragment manager on
 * first use. instantiateItem searches for a tag built from the container id, item id and class
 * name. It hands a found fragment to l(), or a new one from createFragment to c() with that tag.
 * destroyItem passes its fragment to r(), and finishUpdate calls p() and clears the transaction.
 * setPrimaryItem keeps menu visibility and the user-visible hint on only for the current page. No
 * state is saved.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class WeakMapPagerAdapter extends PagerAdapter {

    public static final String TAG = "WeakMapPagerAdapter";
    public static final boolean DEBUG = false;
    public final FragmentManager fragmentManager;
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    /**
     * Holds the fragment last returned for each position; destroyItem removes its entry.
     */
    public SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();

    public Context context;

    public WeakMapPagerAdapter(Context context, FragmentManager fm) {
        fragmentManager = fm;
        this.context = context;
    }

    /**
     * Return the Fragment class associated with a specified position.
     */
    public abstract Class getItemClass(int position);


    /**
     * 使用缓存生成一个Fragment，当正在配置的Fragment与当前Fragment不一致时，重新创建，否则使用缓存即可
     */
    public Fragment createFragment(int position) {
        // The cached fragment is reused only while its class name matches getItemClass(position);
        // otherwise a new instance replaces it and onFragmentInstantiated is called. Any
        // exception, including one from a null class, is printed and swallowed, and the old cached
        // fragment, or null if there was none, is returned.
        Fragment cache = getFragment(position);
        try {
            String clazz = getItemClass(position).getName();
            if (cache == null || !clazz.equals(cache.getClass().getName())) {
                cache = Fragment.instantiate(context, clazz);
                onFragmentInstantiated(position, cache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    /**
     * Fragment被初始化时回调的方法
     */
    public void onFragmentInstantiated(int position, Fragment cache) {

    }

    /**
     * Return a unique identifier for the item at the given position.
     * <p>
     * <p>The default implementation returns the given position.
     * Subclasses should override this method if the positions of items can change.</p>
     *
     * @param position Position within this adapter
     * @return Unique identifier for the item at position
     */
    public long getItemId(int position) {
        return position;
    }

    public Fragment getCurrentPrimaryItem() {
        return currentPrimaryItem;
    }


    /**
     * 获取缓存的Fragment，未缓存时返回null
     *
     * @param position 位置
     * @return 缓存的Fragment
     */
    public Fragment getFragment(int position) {
        // Positions never stored, or already destroyed, give null.
        try {
            return fragmentCache.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a new list, so changing it does not touch the cache; values come out in ascending
     * position order because SparseArray keeps its keys sorted.
     */
    public Collection<Fragment> getFragments() {
        List list = new ArrayList();
        for (int i = 0; i < fragmentCache.size(); i++) {
            list.add(fragmentCache.valueAt(i));
        }
        return list;
    }


    @Override
    public void startUpdate(ViewGroup container) {
        // A view id is required because it goes into every fragment tag and is the container id
        // passed to the transaction.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.u();
        }

        // Do we already have this fragment?
        long itemId = getItemId(position);
        // A null class gives an empty class name in the tag. Because the tag includes the class
        // name, a position whose class changes gets a new tag, and its old fragment is not found
        // under it. For example, container 7, item 2 and class a.B give
        // "android:switcher:7:2:a.B".
        String className = getItemClass(position) != null ? getItemClass(position).getName() : "";
        String name = makeFragmentTag(container.getId(), itemId, className);
        Fragment fragment = null;
        fragment = fragmentManager.s0(name);
        if (fragment != null) {
            currentTransaction.l(fragment);
        } else {
            fragment = createFragment(position);
            currentTransaction.c(container.getId(), fragment,
                    makeFragmentTag(container.getId(), itemId, className));
        }

        // Every page except the current primary starts with menu visibility and the user-visible
        // hint off; setPrimaryItem turns them on for the selected page.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        fragmentCache.put(position,fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.u();
        }

        currentTransaction.r((Fragment) object);
        fragmentCache.remove(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;


        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (currentTransaction != null) {
            // Clearing the field makes a later pass obtain a fresh transaction.
            currentTransaction.p();
            currentTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page view belongs to a fragment when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public static String makeFragmentTag(int viewId, long id, String fname) {
        return "android:switcher:" + viewId + ":" + id + ":" + fname;
    }
}
