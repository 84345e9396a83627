/*
 * Answers whether the item at a given adapter position is a header.
 */
package app.stickyheader;

public interface StickyHeaderPredicate {

    boolean isHeaderPosition(final int position);
}
