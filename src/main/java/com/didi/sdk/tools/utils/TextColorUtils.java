/*
 * Colours a whole string with one foreground span.
 */
package com.didi.sdk.tools.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public final class TextColorUtils {
    private TextColorUtils() {
    }

    /** The whole text in the given colour (#RRGGBB); null or empty text is returned as is. */
    public static CharSequence colorText(String text, String color) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        SpannableString s = new SpannableString(text);
        // Color.parseColor throws IllegalArgumentException on an unknown colour string.
        // EXCLUSIVE_EXCLUSIVE means text inserted later at either edge is not coloured.
        s.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
