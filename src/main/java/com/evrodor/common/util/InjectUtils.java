package com.evrodor.common.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Looks up callbacks for a Fragment among its parent fragments and its activity. The fragment
 * itself is never checked; the search starts at its parent.
 */
public final class InjectUtils {

    /**
     * Find an implementation of listenerClass among the parent fragments of fragment and its activity.
     * Interfaces are looked up with findListenerProxy, classes with findHierarchyListener.
     */
    @Nullable
    public static <T> T findListener(Fragment fragment, @NonNull Class<T> listenerClass) {
        // Interfaces collect every implementer in the chain, while a class type yields only the
        // nearest match. A null fragment gives null on both paths.
        if (listenerClass.isInterface()) {
            if (fragment != null) {
                return findListenerProxy(fragment, listenerClass, false);
            } else {
                return null;
            }
        } else {
            return findHierarchyListener(fragment, listenerClass);
        }
    }

    /**
     * Find the implementation of the listener by traversing the Fragment hierarchy.
     * If several implementations are found, a Proxy.newProxyInstance(...) is returned that calls all of them.
     */
    @Nullable
    public static <T> T findListenerProxy(@NonNull Fragment fragment, @NonNull Class<T> listenerClass, boolean crashIfNotFound) {
        // Matches are kept nearest parent first, with the activity last, and the proxy calls them
        // in that order.
        List<T> listenerList = new ArrayList<>();
        List<String> hierarchyList = new ArrayList<>();
        //Fragment
        Fragment parent = fragment.getParentFragment();
        while (parent != null) {
            if (listenerClass.isInstance(parent)) {
                listenerList.add(listenerClass.cast(parent));
            }
            // Every visited class name is recorded, matching or not, for the not-found message.
            hierarchyList.add(parent.getClass().getName());
            parent = parent.getParentFragment();
        }
        //Activity
        FragmentActivity activity = fragment.getActivity();
        // isInstance(null) is false, so a fragment with no activity just skips this check.
        if (listenerClass.isInstance(activity)) {
            listenerList.add(listenerClass.cast(activity));
        }
        if (activity != null) {
            hierarchyList.add(activity.getClass().getName());
        }
        if (!listenerList.isEmpty()) {
            if (listenerList.size() == 1) {
                // A single match is returned unwrapped, so its exceptions reach the caller. The
                // multi-listener proxy swallows them instead.
                return listenerList.get(0);
            } else {
                // The proxy also routes equals, hashCode and toString through
                // invokeOnAllListeners, so those results come from the last listener.
                return (T) Proxy.newProxyInstance(fragment.getClass().getClassLoader(),
                        new Class[]{listenerClass},
                        (proxy, method, args) -> {
                            return invokeOnAllListeners(listenerList, proxy, method, args);
                        });
            }
        }
        // Returns quietly when crashIfNotFound is false. Otherwise this throws and the return
        // below is not reached.
        reportListenerNotFound(listenerClass, hierarchyList, crashIfNotFound);
        return null;
    }


    /**
     * Find the nearest instance of listenerClass in the hierarchy
     */
    @Nullable
    public static <T> T findHierarchyListener(Fragment fragment, @NonNull Class<T> listenerClass) {
        if (fragment != null) {
            return findHierarchyListenerChecked(fragment, listenerClass, false);
        }
        return null;
    }

    /**
     * Find the nearest instance of listenerClass in the hierarchy
     */
    @Nullable
    public static <T> T findHierarchyListenerChecked(Fragment fragment, @NonNull Class<T> listenerClass, boolean crashIfNotFound) {
        // Precondition: fragment is non-null here; the public wrappers check it.
        List<String> hierarchy = new ArrayList<>();
        //Fragment
        Fragment parent = fragment.getParentFragment();
        // The first match wins, so only the non-matching names searched before it are collected.
        while (parent != null) {
            if (listenerClass.isInstance(parent)) {
                return listenerClass.cast(parent);
            }
            hierarchy.add(parent.getClass().getName());
            parent = parent.getParentFragment();
        }
        //Activity
        FragmentActivity activity = fragment.getActivity();
        if (listenerClass.isInstance(activity)) {
            return listenerClass.cast(activity);
        }
        if (activity != null) {
            hierarchy.add(activity.getClass().getName());
        }
        reportListenerNotFound(listenerClass, hierarchy, crashIfNotFound);
        return null;
    }


    /**
     * A Proxy Invoke method to call all interface hierarchy
     *
     * @return  the return value of the last listener. If an invocation fails and the method returns
     *          a primitive type, false or 0 is returned when no value was obtained.
     */
    public static <T> Object invokeOnAllListeners(List<T> listenerList, Object proxy, Method method, Object[] args) throws Throwable {
        Object returnValue = null;
        Class<?> returnType = method.getReturnType();
        if(returnType != void.class) {
            try {
                // Listeners run in list order. The first exception stops the loop, so later
                // listeners are skipped, and the exception is never rethrown.
                for (T listener : listenerList) {
                    returnValue = method.invoke(listener, args);
                }
            } catch (Exception e) {
                // method.invoke wraps a listener's own exception, so the cause carries the useful
                // trace.
                if(e.getCause()!=null){
                    e.getCause().printStackTrace();
                }else{
                    e.printStackTrace();
                }
                // A null result for a primitive return type could not be unboxed by the proxy, so
                // a default is supplied. A value already returned by an earlier listener is kept.
                // Example: if the first listener of a boolean method throws, the result is false;
                // if the second throws, it is the first listener's result.
                if (returnType.isPrimitive()) {
                    if (returnType == Boolean.TYPE) {
                        if (returnValue == null) {
                            returnValue = Boolean.FALSE;
                        }
                    } else {
                        if (returnValue == null) {
                            // The zero value is boxed to match the primitive return type.
                            returnValue = Array.get(Array.newInstance(returnType, 1), 0);
                            // char also gets its zero value here.
                        }
                    }
                }
            }
        } else {
            try {
                for (T listener : listenerList) {
                    method.invoke(listener, args);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    /**
     * Find the implementation of the listenerClass, if no implement is found, crash app
     */
    @NonNull
    public static <T> T requireListener(Fragment fragment, @NonNull Class<T> listenerClass) {
        if (listenerClass.isInterface()) {
            if (fragment != null) {
                // reportListenerNotFound throws first when nothing matches, so requireNonNull
                // never sees null from a failed search.
                return Objects.requireNonNull(findListenerProxy(fragment, listenerClass, true));
            } else {
                // Thrown as a NullPointerException to match the not-found error type.
                throw new NullPointerException("FragmentCommunicator: Current Fragment is null!");
            }
        } else {
            return requireHierarchyListener(fragment, listenerClass);
        }
    }

    /**
     * Find the nearest instance of listenerClass in the hierarchy, if none is found, crash app
     */
    @NonNull
    public static <T> T requireHierarchyListener(Fragment fragment, @NonNull Class<T> listenerClass) {
        if (fragment != null) {
            return Objects.requireNonNull(findHierarchyListenerChecked(fragment, listenerClass, true));
        } else {
            throw new NullPointerException("FragmentCommunicator: Current Fragment is null!");
        }
    }

    /**
     * The message names listenerClass and the searched classes. It is only used when crash is
     * true.
     */
    public static <T> void reportListenerNotFound(@NonNull Class<T> listenerClass, List<String> hierarchyList, boolean crash) {
        String hierarchy = CollectionsKt.joinToString(hierarchyList, "\n\t", "", "", -1, "...", null);
        String message = listenerClass.getName() + "'s inherited class not found. \nHierarchy Searched: \n\t" + hierarchy;
        if (crash) {
            throw new NullPointerException("FragmentCommunicator: " + message);
        }
    }

}
