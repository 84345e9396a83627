/*
 * Keeps an ordered list of live activities, fed by the lifecycle callbacks registered in the
 * constructor and by the track, register, attach and bindPage calls, with an optional string tag
 * per activity, where MAIN_TAG marks the main one. Start and stop callbacks record a per-activity
 * started flag from which the foreground flag is recomputed, while resume and pause track the
 * current activity. All lists, maps and flags are guarded by lock. The finish methods snapshot
 * their targets under the lock and call finish outside it, and registered listeners hear about
 * additions and removals.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks, AppComponent {
	public static final String MAIN_TAG = "MAIN";
	/**
	 * Copy-on-write, so the notify loops can iterate while a listener adds or removes listeners
	 * without a ConcurrentModificationException.
	 */
	public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
	/**
	 * Oldest first: index 0 is the bottom activity and the last element the top, and each activity
	 * appears once.
	 */
	public final LinkedList<Activity> activities = new LinkedList<>();
	/**
	 * One tag per activity, so a later tag replaces the earlier one.
	 */
	public final Map<Activity, String> activityTags = new HashMap<>();
	/**
	 * TRUE from onActivityStarted until onActivityStopped, then FALSE until the activity is
	 * destroyed or pruned.
	 */
	public final Map<Activity, Boolean> startedStates = new HashMap<>();
	public final Object lock = new Object();
	public boolean foreground;
	public Activity currentActivity = null;
	public ActivityTracker(Application application) {
		application.registerActivityLifecycleCallbacks(this);
	}
	public void trackActivity(final Activity activity) {
		if (activity == null) {
			return;
		}
		synchronized (lock) {
			// The contains check stops a second create callback or register call from duplicating
			// the entry or notifying again.
			if (!activities.contains(activity)) {
				activities.add(activity);
				// Listeners run on the calling thread while lock is held.
				notifyActivityAdded();
			}
		}
	}
	public void addListener(Listener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}
	public void trackActivityWithTag(final Activity activity, String tag) {
		if (activity == null) {
			return;
		}
		synchronized (lock) {
			if (!activities.contains(activity)) {
				activities.add(activity);
				notifyActivityAdded();
			}
			// A null tag leaves any existing tag in place.
			if (null != tag) {
				activityTags.put(activity, tag);
			}
		}
	}
	public void finishAllExceptTop() {
		// With no live activity getTopActivity returns null, nothing matches it, and every tracked
		// activity is finished.
		finishAllExcept(getTopActivity());
	}
	public void finishAll() {
		List<Activity> pending;
		synchronized (lock) {
			// The lock is released before finish is called, so destroy callbacks that reach
			// removeActivity find nothing left to remove.
			pending = new ArrayList<>(activities);
			activities.clear();
			activityTags.clear();
		}
		for (Activity activity : pending) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		// Listeners are notified even when the list was already empty.
		notifyActivityRemoved();
	}
	public void finishByTag(String tag) {
		if (tag == null) {
			return;
		}
		boolean changed = false;
		List<Activity> pending = new ArrayList<>();
		synchronized (lock) {
			for (Map.Entry<Activity, String> entry : activityTags.entrySet()) {
				if (tag.equals(entry.getValue())) {
					pending.add(entry.getKey());
				}
			}
		}
		for (Activity activity : pending) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
				// Only activities that were not already finishing count as a change, but all
				// matching entries are dropped.
				changed = true;
			}
			synchronized (lock) {
				activities.remove(activity);
				activityTags.remove(activity);
			}
		}
		if (changed) {
			notifyActivityRemoved();
		}
	}
	public void finishAllExcept(Activity activity) {
		List<Activity> pending = new ArrayList<>();
		synchronized (lock) {
			for (Activity item : activities) {
				// Compared by identity, so passing null finishes every tracked activity.
				if (item != activity) {
					pending.add(item);
				}
			}
		}
		for (Activity item : pending) {
			if (item != null && !item.isFinishing()) {
				item.finish();
			}
			synchronized (lock) {
				activities.remove(item);
				activityTags.remove(item);
			}
		}
		notifyActivityRemoved();
	}
	public Activity getActivity(int index) {
		synchronized (lock) {
			if (index < 0 || index >= activities.size()) {
				return null;
			}
			return activities.get(index);
		}
	}
	public int getActivityCount() {
		synchronized (lock) {
			return activities.size();
		}
	}
	public Activity getTopActivity() {
		synchronized (lock) {
			if (activities.isEmpty()) {
				return null;
			}
			// Walks from the top down, pruning dead entries: with [A, B, C] and C finishing, C and
			// its tag are dropped and B is returned, and listeners are not notified of the
			// pruning.
			Iterator<Activity> iterator = activities.descendingIterator();
			while (iterator.hasNext()) {
				Activity activity = iterator.next();
				if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
					iterator.remove();
					activityTags.remove(activity);
					startedStates.remove(activity);
					continue;
				}
				return activity;
			}
			return null;
		}
	}
	public boolean hasMainActivity() {
		synchronized (lock) {
			return activityTags.containsValue(MAIN_TAG);
		}
	}
	public boolean hasActivityTag(String tag) {
		if (tag == null) {
			return false;
		}
		synchronized (lock) {
			return activityTags.containsValue(tag);
		}
	}
	public boolean isAppForeground() {
		synchronized (lock) {
			return foreground;
		}
	}
	public boolean isBottomActivity(Activity activity) {
		if (activity == null) {
			return false;
		}
		synchronized (lock) {
			// True only for the oldest tracked activity.
			return activities.indexOf(activity) == 0;
		}
	}
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		trackActivity(activity);
	}
	@Override
	public void onActivityDestroyed(Activity activity) {
		removeActivity(activity);
	}
	@Override
	public void onActivityPaused(Activity activity) {
		synchronized (lock) {
			// Clears only if still current, so when B resumes before A pauses, A's pause does not
			// wipe out B.
			if (currentActivity == activity) {
				currentActivity = null;
			}
		}
	}
	@Override
	public void onActivityResumed(Activity activity) {
		synchronized (lock) {
			currentActivity = activity;
		}
	}
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
	@Override
	public void onActivityStarted(Activity activity) {
		synchronized (lock) {
			startedStates.put(activity, Boolean.TRUE);
			updateForeground();
		}
	}
	@Override
	public void onActivityStopped(Activity activity) {
		synchronized (lock) {
			startedStates.put(activity, Boolean.FALSE);
			updateForeground();
		}
	}
	public boolean isStarted(Activity activity) {
		if (activity == null) {
			return false;
		}
		synchronized (lock) {
			Boolean started = startedStates.get(activity);
			return Boolean.TRUE.equals(started);
		}
	}
	public boolean isCurrentActivity(Activity activity) {
		if (activity == null) {
			return false;
		}
		synchronized (lock) {
			return activity == currentActivity;
		}
	}
	public void trackMainActivity(final Activity activity) {
		if (activity == null) {
			return;
		}
		synchronized (lock) {
			if (!activities.contains(activity)) {
				activities.add(activity);
				notifyActivityAdded();
			}
			// MAIN_TAG overwrites any tag set earlier.
			activityTags.put(activity, MAIN_TAG);
		}
	}
	public final void notifyActivityAdded() {
		for (Listener listener : listeners) {
			listener.onActivityAdded();
		}
	}
	public final void notifyActivityRemoved() {
		for (Listener listener : listeners) {
			listener.onActivityRemoved();
		}
	}
	public void removeActivity(Activity activity) {
		if (activity == null) {
			return;
		}
		boolean removed = false;
		synchronized (lock) {
			// Tags and listeners are touched only for tracked activities, but the started flag is
			// dropped in any case.
			if (activities.remove(activity)) {
				activityTags.remove(activity);
				removed = true;
			}
			startedStates.remove(activity);
		}
		if (removed) {
			notifyActivityRemoved();
		}
	}
	public void removeListener(Listener listener) {
		if (listener != null) {
			listeners.remove(listener);
		}
	}
	public final void updateForeground() {
		synchronized (lock) {
			boolean isForeground = false;
			// Foreground if any activity is started: with A TRUE and B FALSE the result is true,
			// and with no entries it is false.
			for (Boolean started : startedStates.values()) {
				if (Boolean.TRUE.equals(started)) {
					isForeground = true;
					break;
				}
			}
			foreground = isForeground;
		}
	}
	@Override
	public void register(Activity activity) {
		trackActivity(activity);
		// The activity is added as a listener after it is tracked, so it does not hear its own
		// addition.
		if (activity instanceof Listener) {
			addListener((Listener) activity);
		}
	}
	@Override
	public void register(Activity activity, String tag) {
		trackActivityWithTag(activity, tag);
	}
	@Override
	public void unregister(Activity activity) {
		// Only the listener is dropped, and the activity stays tracked until destroyed.
		if (activity instanceof Listener) {
			removeListener((Listener) activity);
		}
	}
	@Override
	public void attach(Activity activity) {
		trackMainActivity(activity);
	}
	@Override
	public void bindPage(Activity activity, String tag) {
		trackActivityWithTag(activity, tag);
	}
	@Override
	public boolean isReady() {
		// Both isReady and isRestartNeeded are true once any activity carries MAIN_TAG.
		return hasMainActivity();
	}
	@Override
	public boolean isRestartNeeded() {
		return hasMainActivity();
	}
	public interface Listener {
		void onActivityAdded();
		void onActivityRemoved();
	}
}
