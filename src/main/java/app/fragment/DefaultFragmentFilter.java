/*
 * Decides whether a fragment class is reported by comparing the hashCode of its canonical name
 * against two sets. The include methods fill a whitelist and the exclude methods fill an exclusion
 * set; each set is created as a CopyOnWriteArraySet on its first add. The remove methods only
 * shrink the exclusion set. shouldTrack checks the global screen-view switch and the enabled flag
 * first, then the whitelist, then the two annotations, and last the exclusion set. enabled starts
 * false, so nothing is tracked until enable() is called.
 */
package app.fragment;

import android.text.TextUtils;

import app.sdk.AnalysisSdk;
import logging.Logger;
import bk.NoAutoTrack;
import bk.NoAutoTrackChildren;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 未启用时全不上报；有白名单时只上报白名单内的类，否则上报未被排除的类。
 */
public class DefaultFragmentFilter implements FragmentFilter {
    public final static String TAG = "FragmentAPI";

    /**
     * Starts false; only enable() sets it, and no shown method clears it.
     */
    public boolean enabled;
    /**
     * Whitelist of canonical-name hashes, null until the first include call; while it is non-empty
     * it decides alone for any class that has a canonical name.
     */
    public Set<Integer> includedHashes;
    /**
     * Exclusion hashes, null until the first exclude call; consulted only after the whitelist and
     * annotation checks have passed.
     */
    public Set<Integer> excludedHashes;

    public DefaultFragmentFilter(){}

    @Override
    public void includeClass(Class<?> clazz) {
        if (clazz == null)
            return;
        try {
            if (includedHashes == null) {
                includedHashes = new CopyOnWriteArraySet<>();
            }
            // getCanonicalName returns null for anonymous and local classes, so such classes are
            // skipped instead of being added.
            String clazzName = clazz.getCanonicalName();
            if (!TextUtils.isEmpty(clazzName))
                includedHashes.add(clazzName.hashCode());
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void removeExcludedClasses(List<Class<?>> clazzs) {
        try {
            if (clazzs == null || clazzs.size() == 0)
                return;
            // With no exclusion set there is nothing to remove, so no set is created here.
            if (excludedHashes != null) {
                for (Class<?> clazz : clazzs) {
                    if (clazz == null)
                        continue;
                    String clazzName = clazz.getCanonicalName();
                    if (!TextUtils.isEmpty(clazzName))
                        excludedHashes.remove(clazzName.hashCode());
                }
            }
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    @Override
    public void includeClasses(List<Class<?>> clazzs) {
        if (clazzs == null || clazzs.size() == 0)
            return;
        if (includedHashes == null) {
            includedHashes = new CopyOnWriteArraySet<>();
        }
        try {
            for (Class<?> clazz : clazzs) {
                String clazzName = clazz.getCanonicalName();
                if (!TextUtils.isEmpty(clazzName))
                    includedHashes.add(clazzName.hashCode());
            }
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    @Override
    public boolean shouldTrack(Class<?> clazz) {
        if (clazz == null)
            return false;
        try {
            // The global screen-view event switch is checked before the local flag, so either one
            // turns tracking off for every class.
            if (AnalysisSdk.getInstance().isEventDisabled(AnalysisSdk.EventType.APP_VIEW_SCREEN)
                    || !enabled) {
                return false;
            }
            // Example: with whitelist {hash("a.B")}, class a.B returns true and a.C returns false
            // even without annotations; a class with no canonical name falls through to the checks
            // below.
            if (includedHashes != null && includedHashes.size() > 0) {
                String clazzName = clazz.getCanonicalName();
                if (!TextUtils.isEmpty(clazzName))
                    return includedHashes.contains(clazzName.hashCode());
            }

            // An annotated class is never tracked unless the whitelist above has already decided
            // for it.
            if (clazz.getAnnotation(NoAutoTrack.class) != null)
                return false;
            if (clazz.getAnnotation(NoAutoTrackChildren.class) != null)
                return false;

            // Example: with exclusion set {hash("a.C")}, a.C returns false and every other
            // unannotated class returns true.
            if (excludedHashes != null && excludedHashes.size() > 0) {
                String clazzName = clazz.getCanonicalName();
                if (!TextUtils.isEmpty(clazzName))
                    return !excludedHashes.contains(clazzName.hashCode());
            }
        } catch (Exception e) {
            // After an exception is logged, control falls through to return true, so the class is
            // tracked.
            Logger.printStackTrace(e);
        }
        return true;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void excludeClass(Class<?> clazz) {
        if (clazz == null)
            return;
        try {
            if (excludedHashes == null) {
                excludedHashes = new CopyOnWriteArraySet<>();
            }
            String clazzName = clazz.getCanonicalName();
            if (!TextUtils.isEmpty(clazzName))
                excludedHashes.add(clazzName.hashCode());
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    @Override
    public void removeExcludedClass(Class<?> clazz) {
        try {
            if (clazz == null)
                return;
            if (excludedHashes != null) {
                String clazzName = clazz.getCanonicalName();
                if (!TextUtils.isEmpty(clazzName))
                    excludedHashes.remove(clazzName.hashCode());
            }
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    @Override
    public void excludeClasses(List<Class<?>> clazzs) {
        try {
            if (clazzs == null || clazzs.size() == 0)
                return;
            if (excludedHashes == null) {
                excludedHashes = new CopyOnWriteArraySet<>();
            }
            for (Class<?> clazz : clazzs) {
                if (clazz == null)
                    continue;
                String clazzName = clazz.getCanonicalName();
                if (!TextUtils.isEmpty(clazzName))
                    excludedHashes.add(clazzName.hashCode());
            }
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }
}
