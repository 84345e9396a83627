/*
 * Holds one integer resource identifier constant in the nested class Ids.
 */
package app.resources3;

public final class ResourceIds {
    public static final class Ids {
        public static final int resourceId = 2131820620;
    }
}
