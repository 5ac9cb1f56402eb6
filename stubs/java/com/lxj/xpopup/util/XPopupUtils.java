/*
 * Stand-in for XPopup 2.x's XPopupUtils: only the members this app calls.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class XPopupUtils {

    /** Width of the default display, in pixels. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether the current locale lays out right to left. */
    public static boolean isLayoutRtl(Context context) {
        Locale primaryLocale = context.getResources().getConfiguration().getLocales().get(0);
        // Needs API 24; XPopup's has a fallback.
        return TextUtils.getLayoutDirectionFromLocale(primaryLocale) == View.LAYOUT_DIRECTION_RTL;
    }
}
