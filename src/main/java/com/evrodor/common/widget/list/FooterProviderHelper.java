/*
 * Static helper whose single method returns null for any footer provider it is given.
 */
package com.evrodor.common.widget.list;

public final class FooterProviderHelper {

    public static String getProviderText(LazyListFooterView.FooterProvider footerProvider) {
        return null;
    }

}
