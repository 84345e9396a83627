/*
 * Holds a single compile-time int constant nested under Layout2.
 */
package resources;

public final class ResourceIds {

    public static final class Layout2 {
        public static final int layoutId = 0x7f11004c;
    }
}
