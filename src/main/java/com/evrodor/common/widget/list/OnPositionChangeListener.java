/*
 * Callback receiving a change as its old and new position.
 */
package com.evrodor.common.widget.list;

public interface OnPositionChangeListener {

    void onPositionChanged(int oldPosition, int newPosition);

}
