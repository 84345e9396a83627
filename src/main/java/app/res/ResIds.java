/*
 * Exposes a single integer resource id as a constant in the nested Ids class.
 */
package app.res;

public final class ResIds {

    public static final class Ids {
        public static final int resourceId = 2131820620;
    }
}
