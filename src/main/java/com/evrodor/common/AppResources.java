package com.evrodor.common;

import com.evrodor.doctor.R;

/**
 * Resource ids used by the common widgets and utilities, under the names they read them by.
 */
public final class AppResources {
    public static final class DimenIds {
        public static final int defaultStatusBarHeight = R.dimen.status_bar_height;
        public static final int indicator_size = R.dimen.indicator_size;
        public static final int indicator_padding = R.dimen.indicator_padding;
        public static final int indicator_rect_width = R.dimen.indicator_rect_width;
    }
}
