/*
 * Edit text whose input connection is one long-lived BackSpaceInputConnection, created in every
 * constructor with no target. Each time the framework asks for a connection, the wrapper is
 * pointed at the one the edit text would normally build, so a listener set once stays in effect
 * across recreations.
 */
package com.evrodor.doctor.module.login.ui.verifycodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class PwdEditText extends EditText {

    public BackSpaceInputConnection inputConnection;

    public final void initConnection() {
        // Created with a null target and as mutable; mutability is what lets
        // onCreateInputConnection swap the target each time it runs.
        inputConnection = new BackSpaceInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The same wrapper instance is returned every time; only its target is replaced.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    public void setBackSpaceListener(BackSpaceInputConnection.OnBackSpaceListener backSpaceListener) {

        inputConnection.setBackSpaceListener(backSpaceListener);
    }


    public PwdEditText(Context context) {
        super(context);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConnection();
    }
}
