/*
 * Static registry that fans out fragment lifecycle events to every registered LifecycleListener.
 * Fragments such as BottomDialogFragment call a dispatch method from each of their lifecycle
 * overrides. Each dispatch first rejects objects that fail ObjectChecker.isValid, then calls every
 * listener in turn. An exception from one listener is logged and does not stop the others.
 * Registration and dispatch share the one static set with no synchronization.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import observer.LifecycleListener;
import logging.Logger;
import util.ObjectChecker;

public class LifecycleDispatcher {
    /**
     * A HashSet, so a listener counts once however often it is added, equality follows equals and
     * hashCode, and the order in which listeners are called is not defined.
     */
    public static final Set<LifecycleListener> listeners = new HashSet<>();

    /**
     * Adding an already registered listener changes nothing, and removing an unregistered one is a
     * no-op.
     */
    public static void addListener(LifecycleListener observer) {
        listeners.add(observer);
    }

    public static void removeListener(LifecycleListener observer) {
        listeners.remove(observer);
    }

    public static void dispatchHiddenChanged(Object fragmentObject, boolean hidden) {
        if (!ObjectChecker.isValid(fragmentObject)) {
            return;
        }
        // A listener that adds or removes listeners during this loop makes the next iteration step
        // throw ConcurrentModificationException. That happens outside the try, so the per-listener
        // catch does not absorb it.
        for (LifecycleListener lifecycleListener : listeners) {
            try {
                lifecycleListener.onHiddenChanged(fragmentObject, hidden);
            } catch (Exception e) {
                // Only Exception is caught, so an Error thrown by a listener still stops the loop.
                Logger.printStackTrace(e);
            }
        }
    }


    public static void dispatchViewCreated(Object fragmentObject, View view, Bundle savedInstanceState) {
        if (!ObjectChecker.isValid(fragmentObject)) {
            return;
        }
        for (LifecycleListener lifecycleListener : listeners) {
            try {
                lifecycleListener.onViewCreated(fragmentObject, view, savedInstanceState);
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
    }

    public static void dispatchPause(Object fragmentObject) {
        if (!ObjectChecker.isValid(fragmentObject)) {
            return;
        }
        for (LifecycleListener lifecycleListener : listeners) {
            try {
                lifecycleListener.onPause(fragmentObject);
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
    }

    public static void dispatchResume(Object fragmentObject) {
        if (!ObjectChecker.isValid(fragmentObject)) {
            return;
        }
        for (LifecycleListener lifecycleListener : listeners) {
            try {
                lifecycleListener.onResume(fragmentObject);
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
    }

    public static void dispatchUserVisibleHint(Object fragmentObject, boolean visible) {
        if (!ObjectChecker.isValid(fragmentObject)) {
            return;
        }
        for (LifecycleListener lifecycleListener : listeners) {
            try {
                lifecycleListener.onUserVisibleHint(fragmentObject, visible);
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
    }

    public static void dispatchDestroyView(Object fragmentObject) {
        if (!ObjectChecker.isValid(fragmentObject)) {
            return;
        }
        for (LifecycleListener lifecycleListener : listeners) {
            try {
                lifecycleListener.onDestroyView(fragmentObject);
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
    }

}
