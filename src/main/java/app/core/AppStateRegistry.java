/*
 * Process-wide singleton, created lazily through its holder class, that keeps foreground and
 * background listeners and calls each one in registration order when notified.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public class AppStateRegistry {

    public CopyOnWriteArrayList<AppStateListener> listeners = new CopyOnWriteArrayList<>();

    public interface AppStateListener {

        void onForeground();

        void onBackground();
    }

    public static AppStateRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {

        public static AppStateRegistry INSTANCE = new AppStateRegistry();
    }

    /**
     * 清除回调接口
     */
    public void clearListeners() {
        listeners.clear();
    }

    public void notifyForeground() {
        // Iterates a snapshot of the copy-on-write list, so a listener may add or remove listeners
        // during its callback without a ConcurrentModificationException.
        for (AppStateListener lis : listeners) {
            lis.onForeground();
        }
    }

    public void notifyBackground() {
        for (AppStateListener lis : listeners) {
            lis.onBackground();
        }
    }

    public void addListener(AppStateListener l) {
        // Duplicates are detected with equals, so adding the same listener twice still yields one
        // callback.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(AppStateListener l) {
        listeners.remove(l);
    }
}
