/*
 * Static helpers that put a BaseFragment into a container view through the given FragmentManager,
 * each with a replace transaction committed by commitAllowingStateLoss, so a commit made after
 * state is saved is not rejected but may be lost. A fragment is tagged with a name, which is the
 * class name in findOrCreateFragment. That tag is how findOrCreateFragment and
 * reattachFragmentWithArgs find an existing instance to reuse. The shorter overloads pass an empty
 * Bundle instead of leaving arguments alone. Every transaction goes on the back stack under the
 * same name, except in addFragment when addToBackStack is false.
 */
package com.evrodor.common.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrodor.doctor.module.base.ui.BaseFragment;

public class FragmentUtils {


    public static Fragment addFragment(FragmentManager fm, int containerViewId,
                                       BaseFragment fragment, String name) {
        // Always pushes onto the back stack and passes an empty Bundle, which becomes the
        // fragment's arguments in place of any it had.
        return addFragment(fm, containerViewId, fragment, name, new Bundle(), true);
    }

    public static Fragment addFragment(FragmentManager fm, int containerViewId,
                                       BaseFragment fragment, String name, Bundle args,
                                       boolean addToBackStack) {
        if (fragment == null) {
            return null;
        }
        // A null args leaves the fragment's current arguments untouched.
        if (args != null) {
            fragment.setArguments(args);
        }
        // 避免重复添加
        if (fragment.isAdded()) {
            return fragment;
        }
        FragmentTransaction tran = fm.beginTransaction();
        // replace removes whatever fragments sit in containerViewId and tags this one with name,
        // so findFragmentByTag(name) can locate it later.
        tran.replace(containerViewId, fragment, name);
        if (addToBackStack) {
            tran.addToBackStack(name);
        }
        tran.commitAllowingStateLoss();
        return fragment;
    }


    /**
     * Reuses the fragment the manager holds under the class name and passes args to its
     * updateArguments. Otherwise it builds a new instance through the public no-arg constructor
     * and gives it args or an empty Bundle. It returns null only when that instantiation fails.
     */
    public static <T extends BaseFragment> T findOrCreateFragment(FragmentManager fm, int containerViewId,
                                                                  Class<T> fragmentClass, Bundle args) {
        String name = fragmentClass.getName();
        T fragment = (T) fm.findFragmentByTag(name);
        boolean attached = false;
        if (fragment == null) {
            try {
                fragment = fragmentClass.newInstance();
                if (args != null) {
                    fragment.setArguments(args);
                } else {
                    fragment.setArguments(new Bundle());
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            if (args != null) {
                fragment.updateArguments(args);
            }
            // attached marks a fragment the manager already knows under its tag, so the replace
            // below reuses it without passing a tag again.
            attached = true;
        }
        if (fragment == null) {
            return null;
        }
        // 避免重复添加
        if (fragment.isAdded()) {
            return fragment;
        }
        FragmentTransaction tran = fm.beginTransaction();
        if (attached) {
            tran.replace(containerViewId, fragment);
        } else {
            tran.replace(containerViewId, fragment, name);
        }
        // Pushing the entry under name means popBackStack(name, ...) can return to it.
        tran.addToBackStack(name);
        tran.commitAllowingStateLoss();
        return fragment;
    }



    public static boolean reattachFragment(FragmentManager fm, int containerViewId,
                                           String name) {
        return reattachFragmentWithArgs(fm, containerViewId, name, new Bundle());
    }

    /**
     * Returns false, with no transaction, when no fragment carries the tag. Otherwise it updates
     * that fragment's arguments, puts it back into the container and pushes the change under name.
     * The tagged fragment must be a BaseFragment for the cast to succeed.
     */
    public static boolean reattachFragmentWithArgs(FragmentManager fm, int containerViewId,
                                                   String name, Bundle args) {
        BaseFragment fragment = (BaseFragment) fm.findFragmentByTag(name);
        if (fragment != null) {
            fragment.updateArguments(args);
            FragmentTransaction tran = fm.beginTransaction();
            tran.replace(containerViewId, fragment);
            tran.addToBackStack(name);
            tran.commitAllowingStateLoss();
            return true;
        }
        return false;
    }
}
