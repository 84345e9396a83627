/*
 * Callback that receives a weakly held view with a status string, so the pending callback does not
 * keep the view alive.
 */
package app.json.callback;

import android.view.View;

import java.lang.ref.WeakReference;

public interface ViewCallback {
    
    void onViewResult(WeakReference<View> view, String status);
}
