/*
 * Answers, by loading a class through ReflectUtils.loadClass, whether a name denotes an Activity,
 * a View or a Fragment subtype. Each check returns false instead of throwing when the name is
 * empty, the class cannot be loaded or the type test fails. The pipe-based helpers pull a class
 * name out of a path string and pass it to isFragmentClassName. isViewClassName first trims a
 * slash-separated path and a bracketed suffix from the name.
 */
package app.analytics;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import analyticsutil.ReflectUtils;

public final class ComponentChecks {

    public static boolean isActivityClassName(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }

        // Any failure to load leaves clazz null, and the next check turns that into false.
        Class<?> clazz = null;
        try {
            clazz = ReflectUtils.loadClass(className);
        } catch (Exception e) {
            //ignored
        }
        if (clazz == null) {
            return false;
        }

        try {
            return Activity.class.isAssignableFrom(clazz);
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean isFragmentAfterLastPipe(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Takes the text after the last pipe, so "a|b|com.x.MyFragment" checks "com.x.MyFragment";
        // a path with no pipe, or with its only pipe at index 0, yields false.
        int index = path.lastIndexOf("|");
        if (index > 0) {
            String className = path.substring(index + 1);
            return isFragmentClassName(className);
        }
        return false;
    }

    public static boolean isFragmentAfterSinglePipe(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        int index = path.indexOf("|");
        // Requires exactly one pipe, not at the start: "Main|com.x.F" checks "com.x.F", while
        // "a|b|c" fails the lastIndexOf test and yields false.
        if (index > 0 && path.lastIndexOf("|") == index) {
            String className = path.substring(index + 1);
            return isFragmentClassName(className);
        }
        return false;
    }

    public static boolean isViewClassName(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }

        try {
            // Keeps the segment after the last slash and before the last bracket, so
            // "root/android.widget.Button[2]" becomes "android.widget.Button"; with no bracket
            // after the slash, the segment runs to the end.
            int indexStart = className.lastIndexOf("/") + 1;
            int index = className.lastIndexOf("[");
            int indexEnd = index < indexStart ? className.length() : index;
            className = className.substring(indexStart, indexEnd);
        } catch (Exception e) {
            //ignored
        }

        Class<?> clazz = null;
        try {
            clazz = ReflectUtils.loadClass(className);
        } catch (Exception e) {
            //ignored
        }
        if (clazz == null) {
            return false;
        }

        try {
            return View.class.isAssignableFrom(clazz);
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean isFragmentClassName(@NonNull String className) {
        Class<?> clazz = null;
        try {
            clazz = ReflectUtils.loadClass(className);
        } catch (Exception e) {
            //ignored
        }
        if (clazz == null) {
            return false;
        }

        // The three Fragment bases are tried in turn: AndroidX first, then the support library,
        // then the platform class. A base that is not on the classpath stays null and is skipped.
        Class<?> fragmentX = null;
        try {
            fragmentX = ReflectUtils.loadClass("androidx.fragment.app.Fragment");
        } catch (Exception e) {
            //ignored
        }
        try {
            if (fragmentX != null && fragmentX.isAssignableFrom(clazz)) {
                return true;
            }

            Class<?> fragmentV4 = null;
            try {
                fragmentV4 = ReflectUtils.loadClass("android.support.v4.app.Fragment");
            } catch (Exception e) {
                //ignored
            }
            if (fragmentV4 != null && fragmentV4.isAssignableFrom(clazz)) {
                return true;
            }

            Class<?> fragment = null;
            try {
                fragment = ReflectUtils.loadClass("android.app.Fragment");
            } catch (Exception e) {
                //ignored
            }
            if (fragment != null && fragment.isAssignableFrom(clazz)) {
                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

}
