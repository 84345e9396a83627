/*
 * Holds one fixed integer resource id in a nested constant holder.
 */
package app.res2;

public final class AppResources {
    public static final class ResIds {
        public static final int resId = 2131820620;
    }
}
