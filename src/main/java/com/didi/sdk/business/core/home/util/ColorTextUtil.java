/*
 * Non-instantiable helper that passes a string and one fixed default hex colour to
 * TextColorUtils.colorText and returns its styled result.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.tools.utils.TextColorUtils;

/**
 * 颜色文字工具类
 */
public final class ColorTextUtil {
    public static final String defaultColor = "#46648C";

    private ColorTextUtil() {
    }

    public static CharSequence colorize(String origin) {
        return TextColorUtils.colorText(origin, defaultColor);
    }
}
