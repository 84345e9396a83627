package com.evrodor.common.widget;

/**
 * A node of the exposure tree that a TackerRootView tells whether it is on screen.
 */
public interface Expandable {

    void setExposed(boolean exposed);
}
