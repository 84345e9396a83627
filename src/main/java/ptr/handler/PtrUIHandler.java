/*
 * Callbacks for UI parts at each refresh stage, plus position changes with touch state, status and
 * indicator.
 */
package ptr.handler;

import android.view.View;

public interface PtrUIHandler {

    void onUIReset(View frame);

    void onUIRefreshPrepare(View frame);

    void onUIPositionChange(View frame, boolean isUnderTouch, byte status, Object indicator);

    void onUIRefreshBegin(View frame);

    void onUIRefreshComplete(View frame);
}
