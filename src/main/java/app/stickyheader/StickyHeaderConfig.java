/*
 * Fixed constants: release build type, a library package name, debugging off.
 */
package app.stickyheader;

public final class StickyHeaderConfig {

    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE = "com.timehop.stickyheadersrecyclerview";

    public static final boolean DEBUG = false;
}
