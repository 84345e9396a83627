/*
 * Supplies a ViewPager with one fragment per position, the class of each chosen by the subclass
 * through getFragmentClass. instantiateItem and destroyItem queue their attach, add and detach
 * steps on one lazily opened FragmentTransaction, which finishUpdate commits synchronously, so
 * calls must follow the pager's startUpdate, instantiate or destroy, finishUpdate order. Fragments
 * are cached by position and tagged with container id, item id and class name. setPrimaryItem
 * moves menu visibility and user-visible hints to the primary page and, recursively, its children.
 * saveState returns null and restoreState does nothing.
 */
package app.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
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

public abstract class FragmentPagerMapAdapter extends PagerAdapter {
    public static final String TAG = "WeakMapPagerAdapter";
    public static final boolean DEBUG = false;
    public final FragmentManager fragmentManager;
    public FragmentTransaction curTransaction;
    public Fragment currentPrimary;
    public Context context;
    /**
     * Set only while finishUpdate commits, so a nested finishUpdate skips the commit instead of
     * committing the same transaction twice.
     */
    public boolean committing;
    /**
     * Position-to-fragment cache, filled by instantiateItem and getItemPosition and cleared per
     * position by destroyItem.
     */
    public final SparseArray<Fragment> fragments;
    /**
     * Child visibility saved by setChildrenVisibility when a page stops being primary, keyed by
     * each child's hashCode.
     */
    public final SparseBooleanArray visibleStates;

    /**
     * For example, viewId 7, id 3 and tag a.B give android:switcher:7:3:a.B. Because the class
     * name is part of the tag, a position whose class changes gets a new tag and findFragmentByTag
     * will not return the old fragment.
     */
    public static String makeFragmentName(int viewId, long id, String tag) {
        return "android:switcher:" + viewId + ":" + id + ":" + tag;
    }

    public abstract Class getFragmentClass(int position);

    /**
     * Default id is the position itself, so a page's tag follows its index unless a subclass
     * overrides this.
     */
    public long getItemIdForPosition(int position) {
        return (long) position;
    }

    /**
     * Hook called by getOrCreateFragment only when a new instance was made, not when a cached one
     * is reused.
     */
    public void onFragmentCreated(int position, Fragment f) {
    }

    /**
     * Hides the child fragments of a page that is no longer primary, remembering
     * their visibility, and restores that visibility when the page becomes primary again.
     */
    public final void setChildrenVisibility(Fragment f, boolean visible) {
        // Skips fragments not attached to a host before their child manager is touched.
        if (null == f || null == f.getHost()) {
            return;
        }

        FragmentManager childFragmentManager = f.getChildFragmentManager();

        for (Fragment fragment : childFragmentManager.getFragments()) {
            boolean x_visible = visible;

            // Hiding saves each child's current visibility first; showing restores it, falling
            // back to the child's current visibility when nothing was saved.
            if (!x_visible) {
                boolean visibleState = this.isFragmentVisible(fragment);
                this.visibleStates.put(fragment.hashCode(), visibleState);
                x_visible = false;
            } else {
                x_visible = this.visibleStates.get(fragment.hashCode(), this.isFragmentVisible(fragment));
            }

            fragment.setMenuVisibility(x_visible);
            fragment.setUserVisibleHint(x_visible);
            // Recursion makes nested children at every depth follow the same state.
            this.setChildrenVisibility(fragment, x_visible);
        }
    }

    public Fragment getCurrentPrimary() {
        return currentPrimary;
    }

    /**
     * SparseArray.get returns null for positions not cached.
     */
    public Fragment getCachedFragment(int position) {
        try {
            return fragments.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies values in ascending position order into a new list, so changing the result leaves the
     * cache untouched.
     */
    public Collection<Fragment> getAllFragments() {
        List<Fragment> res = new ArrayList<>();

        for (int i = 0; i < fragments.size(); i++) {
            res.add(fragments.valueAt(i));
        }

        return res;
    }

    public FragmentPagerMapAdapter(Context context, FragmentManager fm) {
        this.curTransaction = null;
        this.currentPrimary = null;
        this.fragments = new SparseArray<>();
        this.visibleStates = new SparseBooleanArray();
        this.fragmentManager = fm;
        this.context = context;
    }

    /**
     * Detaching rather than removing keeps the fragment in the manager under its tag, so
     * instantiateItem can find and reattach it; the detach runs at finishUpdate.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }

        this.curTransaction.detach((Fragment) object);
        this.fragments.remove(position);
        visibleStates.delete(object.hashCode());
    }

    /**
     * Reached from instantiateItem only when no fragment with the page's tag is in the manager.
     */
    public Fragment getOrCreateFragment(int position) {
        Fragment existingFragment = getCachedFragment(position);

        try {
            String className = getFragmentClass(position).getName();

            // The cached fragment is reused only if it is still of the class now expected here;
            // otherwise a new one is made and passed to onFragmentCreated. Any failure, such as a
            // null class, is printed and the cached value returned, or an empty fragment if none.
            if (null == existingFragment || !className.equals(existingFragment.getClass().getName())) {
                existingFragment = Fragment.instantiate(context, className);
                onFragmentCreated(position, existingFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null == existingFragment) {
                existingFragment = new Fragment();
            }
        }

        return existingFragment;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (this.curTransaction != null) {
            // committing blocks re-entry while the commit runs; a failure is printed and the pending
            // transaction is dropped anyway.
            if (!this.committing) {
                try {
                    this.committing = true;
                    this.curTransaction.commitNowAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    this.committing = false;
                }
            }

            this.curTransaction = null;
        }
    }

    public int getItemPositionBase(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    /**
     * Final so the cache update below runs whatever a subclass answers through
     * getItemPositionBase.
     */
    @Override
    public final int getItemPosition(@NonNull Object object) {
        int basic = getItemPositionBase(object);

        // Remember fragments that moved to a new position
        if (basic != POSITION_NONE && basic != POSITION_UNCHANGED) {
            if (object instanceof Fragment) {
                fragments.put(basic, (Fragment) object);
            }
        }

        return basic;
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }

        long itemId = this.getItemIdForPosition(position);
        String className;
        // A null class gives an empty class part in the tag, and getOrCreateFragment then falls
        // back to a cached or empty fragment.
        if (getFragmentClass(position) != null) {
            className = getFragmentClass(position).getName();
        } else {
            className = "";
        }

        String name = makeFragmentName(container.getId(), itemId, className);

        // A page detached by destroyItem is still held by the manager under this tag, so it is
        // reattached instead of rebuilt.
        Fragment fragment = this.fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            this.curTransaction.attach(fragment);
        } else {
            fragment = this.getOrCreateFragment(position);
            this.curTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId, className));
        }

        // Pages start hidden from the menu and not user-visible; setPrimaryItem turns these on for
        // the chosen page.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        fragments.put(position, fragment);

        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return ((Fragment) o).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Counts only a fragment that is shown, hinted user-visible and resumed; a resumed child with
     * hint false is saved as not visible.
     */
    public boolean isFragmentVisible(Fragment f) {
        return !f.isHidden() && f.getUserVisibleHint() && f.isResumed();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        // Acts only on a change of page; the old primary is hidden first, so its children's states
        // are saved before the new page restores its own.
        if (fragment != this.currentPrimary) {
            if (this.currentPrimary != null) {
                this.currentPrimary.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
                this.setChildrenVisibility(this.currentPrimary, false);
            }

            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
                this.setChildrenVisibility(fragment, true);
            }

            this.currentPrimary = fragment;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // -1 is View.NO_ID; the container id is both the add target and part of every tag, so a
        // pager without one is rejected.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
