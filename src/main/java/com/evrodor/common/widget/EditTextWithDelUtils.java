/*
 * A final holder class with one static helper that takes a search listener and a string.
 */
package com.evrodor.common.widget;

public final class EditTextWithDelUtils {

    // Does nothing.
    public static void handleText(EditTextWithDel.SearchListener searchListener, String text) {
    }
}
