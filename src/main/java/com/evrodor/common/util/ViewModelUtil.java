/*
 * Finds ViewModels from a view by walking to its activity, an enclosing fragment of a given class,
 * or the view tree's store owner, and returns null when none is found. The create and get helpers
 * build a ViewModelProvider on the owner, which returns the instance already in that owner's store
 * for the class or makes a new one.
 */
package com.evrodor.common.util;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import app.view.ContextUtils;

/**
 * 简化ViewModel的访问
 */
public final class ViewModelUtil {

    @Nullable
    public static <F extends Fragment> F findFragment(@NonNull View view) {
        try {
            // FragmentManager.findFragment throws IllegalStateException when the view has no
            // fragment; that and any other exception become null.
            return FragmentManager.findFragment(view);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static <T extends ViewModel> T findActivityViewModel(@NonNull View view, @NonNull Class<T> clazz) {
        Activity activity = ContextUtils.getActivity(view);
        if (activity instanceof ViewModelStoreOwner) {
            return getViewModel((ViewModelStoreOwner) activity, clazz);
        } else {
            return null;
        }
    }

    public static DalraNixViewModel getAppViewModel(){
        // Returns the shared proxy, which lives outside every owner's store rather than being
        // scoped to one.
        return DalraNixViewModel.ViewModelHolder.getInstance();
    }
    @Nullable
    public static <T extends ViewModel> T findParentFragmentViewModel(@NonNull View view, Class<? extends Fragment> parentClass, @NonNull Class<T> clazz) {
        Fragment fragment = findFragment(view);
        if (fragment != null) {
            Fragment tmp = fragment;
            do {
                // This is an exact class match, so a subclass of parentClass does not match. The
                // walk starts at the innermost fragment and climbs through parent fragments.
                if (tmp.getClass() == parentClass) {
                    return getViewModel(tmp, clazz);
                }
            } while ((tmp = tmp.getParentFragment()) != null);
        }
        return null;
    }

    @Nullable
    public static <T extends ViewModel> T findViewModelByOwner(@NonNull View view, @NonNull Class<T> clazz) {
        ViewModelStoreOwner o = ViewTreeViewModelStoreOwner.get(view);
        if (o == null) {
            return null;
        } else {
            return ViewModelUtil.getViewModel(o, clazz);
        }
    }

    @NonNull
    public static <T extends ViewModel> T createViewModel(@NonNull ViewModelStoreOwner owner, @NonNull ViewModelProvider.Factory factory, @NonNull Class<T> clazz) {
        return new ViewModelProvider(owner, factory).get(clazz);
    }

    @NonNull
    public static <T extends ViewModel> T getViewModel(@NonNull ViewModelStoreOwner owner, @NonNull Class<T> clazz) {
        // Uses the owner's default factory when it provides one; otherwise the class needs a
        // public no-argument constructor.
        return new ViewModelProvider(owner).get(clazz);
    }
}
