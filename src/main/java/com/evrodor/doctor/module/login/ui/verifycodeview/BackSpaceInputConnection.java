/*
 * Wraps an input connection so that a backspace is first offered to a listener, whether the input
 * method sends it as a text deletion or as a DEL key event. If the listener returns true, the
 * request is consumed and never reaches the wrapped connection. Otherwise it is passed on
 * unchanged.
 */
package com.evrodor.doctor.module.login.ui.verifycodeview;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class BackSpaceInputConnection extends InputConnectionWrapper {


    public BackSpaceInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }


    public OnBackSpaceListener backSpaceListener;

    public void setBackSpaceListener(OnBackSpaceListener backSpaceListener) {
        this.backSpaceListener = backSpaceListener;
    }


    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (backSpaceListener != null) {
            if (backSpaceListener.onBackSpace()) {
                return true;
            }
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            // Only key-down is offered, so one press calls the listener once; the matching key-up
            // always passes through.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (backSpaceListener != null) {
                    if (backSpaceListener.onBackSpace()) {
                        return true;
                    }
                }
            }
        }
        return super.sendKeyEvent(event);
    }

    /**
     * Return true to swallow the backspace, false to let the normal deletion happen.
     */
    public interface OnBackSpaceListener {
        boolean onBackSpace();
    }

}
