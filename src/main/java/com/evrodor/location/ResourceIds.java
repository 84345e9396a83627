/*
 * Holds fixed Android resource identifiers as integer constants, grouped by resource kind into
 * nested classes for layouts, drawables, strings, view ids and values.
 */
package com.evrodor.location;

public final class ResourceIds {

    public static final class LayoutRes {

        public static final int layoutMain = 2131427937;
    }

    /**
     * As static final int literals these are inlined into callers at compile time, so changing one
     * means rebuilding the code that uses it.
     */
    public static final class DrawableRes {

        public static final int firstDrawable = 2131231000;
        public static final int secondDrawable = 2131231105;
        public static final int thirdDrawable = 2131231621;
        public static final int fourthDrawable = 2131232306;
        public static final int fifthDrawable = 2131232412;
    }

    public static final class StringRes {

        public static final int stringFirst = 2131886080;
        public static final int stringSecond = 2131886392;
    }

    public static final class IdRes {

        public static final int firstId = 2131034340;
        public static final int secondId = 2131035063;
        public static final int thirdId = 2131035075;
        public static final int fourthId = 2131035089;
    }

    public static final class ValueRes {

        public static final int idValue = 2131165995;
    }
}
