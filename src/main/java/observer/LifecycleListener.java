package observer;

import android.os.Bundle;
import android.view.View;

/**
 * Receives the fragment lifecycle events that LifecycleDispatcher sends to its registered listeners.
 */
public interface LifecycleListener {

    void onHiddenChanged(Object fragment, boolean hidden);

    void onViewCreated(Object fragment, View view, Bundle savedInstanceState);

    void onPause(Object fragment);

    void onResume(Object fragment);

    void onUserVisibleHint(Object fragment, boolean visible);

    void onDestroyView(Object fragment);
}
