/*
 * Turns brace-marked text into styled Android text. Each "{" and "}" is swapped for opening and
 * closing HTML tags, newlines become <br>, and Html.fromHtml parses the result. Colors come from
 * the caller or from ThemeConfig, which passes through normalizeColor first. toHtml is the shared
 * path for the color variants, while toBoldHtml relies on toSmallMarkup. The remaining methods are
 * standalone string, resource and list helpers.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.ThemeConfig;

import java.util.List;

public final class HtmlUtils {

    /**
     * Used by toSmallMarkup. The whole text sits inside <b>…</b>, "{" closes bold and opens three
     * small levels, and "}" undoes that, so "A{b}C" becomes
     * <b>A</b><small><small><small>b</small></small></small><b>C</b>.
     */
    private static final String SMALL_TO_BOLD = "</small></small></small><b>";
    private static final String BOLD_TO_SMALL = "</b><small><small><small>";
    private static final String BOLD_OPEN = "<b>";
    private static final String BOLD_CLOSE = "</b>";
    private static final String OPEN_BRACE = "{";
    private static final String CLOSE_BRACE = "}";

    private HtmlUtils() {
    }

    /**
     * 判断字符串是否为空
     *
     * @param text 字符串内容
     */
    public static boolean isEmpty(String text) {
        // Null is checked first, so trim() never sees null, and whitespace-only text and the
        // literal string "null" also count as empty.
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) || "null".equals(text);
    }

    /**
     * 获取String
     *
     * @param resId 资源id
     */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * 获取资源字符串
     *
     * @param resId      资源id
     * @param formatArgs 格式化参数
     */
    public static String getString(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /**
     * 判断是否相同 null safe
     */
    public static boolean isEqual(String str1, String str2) {
        if (str1 == str2) {
            return true;
        }
        if (str1 != null) {
            return str1.equals(str2);
        }
        // Reached only when str1 is null and str2 is not, because two nulls already returned at
        // the identity check, so this yields false.
        return str2.equals(str1);
    }

    public static String applyThemeColor(String htmlSrc) {
        if (!isEmpty(htmlSrc)) {
            // Each brace is replaced on its own rather than by pairs, so every "{" opens a font
            // tag and every "}" closes one.
            htmlSrc = htmlSrc.replace(OPEN_BRACE, "<font color='" + normalizeColor(ThemeConfig.getInstance().getThemeColor()) + "'>")
                    .replace(CLOSE_BRACE, "</font>")
                    .replace("\n", "<br>");
        }
        return htmlSrc;
    }

    private static String applyColor(String htmlSrc, String color) {
        if (!isEmpty(htmlSrc)) {
            htmlSrc = htmlSrc.replace(OPEN_BRACE, "<font color='" + color + "'>")
                    .replace(CLOSE_BRACE, "</font>")
                    .replace("\n", "<br>");
        }
        return htmlSrc;
    }

    private static String applyStrongColor(String htmlSrc, String color) {
        if (!isEmpty(htmlSrc)) {
            htmlSrc = htmlSrc.replace(OPEN_BRACE, "<strong><font color='" + color + "'>")
                    .replace(CLOSE_BRACE, "</font></strong>")
                    .replace("\n", "<br>");
        }
        return htmlSrc;
    }

    /**
     * 返回html字符串
     *
     * @param htmlSrc    html格式字符串
     * @param color      需要变色的颜色
     * @param strengthen 是否加粗
     */
    public static CharSequence toHtml(String htmlSrc, String color, boolean strengthen) {
        // Empty input, as isEmpty defines it, comes back unchanged, so a null, blank or "null"
        // string is returned as is.
        if (isEmpty(htmlSrc)) {
            return htmlSrc;
        }
        if (strengthen) {
            return Html.fromHtml(applyStrongColor(htmlSrc, color));
        }
        return Html.fromHtml(applyColor(htmlSrc, color));
    }

    /**
     * 为Html字符串变色
     *
     * @param htmlSrc html格式字符串
     * @param color   需要变色的颜色
     */
    public static CharSequence toHtmlWithColor(String htmlSrc, String color) {
        return toHtml(htmlSrc, color, false);
    }

    public static CharSequence toThemedHtml(String htmlSrc) {
        return toHtmlWithColor(htmlSrc, normalizeColor(ThemeConfig.getInstance().getThemeColor()));
    }

    public static CharSequence toThemedHtml(String htmlSrc, boolean strengthen) {
        return toHtml(htmlSrc, normalizeColor(ThemeConfig.getInstance().getThemeColor()), strengthen);
    }

    private static String normalizeColor(String color) {
        // Only lengths 7 and 9 pass through. For example, "#FF112233" has its first "FF" removed
        // by replaceFirst, giving "#112233", while an 8-character value reaches the fallback
        // without a log.
        if (color.length() > 9 || color.length() < 7) {
            LogService.getInstance().log("不合法的十六进制颜色值");
            return "#46648C";
        } else if (color.length() == 9) {
            return color.replaceFirst(color.substring(1, 3), "");
        } else {
            return color.length() == 7 ? color : "#46648C";
        }
    }

    /**
     * 将字符串加粗
     *
     * @param text 待加粗的字符串
     */
    public static CharSequence toBoldHtml(String text) {
        if (isEmpty(text)) {
            return text;
        }
        return Html.fromHtml(toSmallMarkup(text));
    }

    /**
     * 用<b>和</b>包裹字符串，并将{}中的内容转为小字
     *
     * @param text 待转换的字符串
     */
    public static String toSmallMarkup(String text) {
        if (isEmpty(text)) {
            return text;
        }
        String markup = BOLD_OPEN + text + BOLD_CLOSE;
        return markup.replace(OPEN_BRACE, BOLD_TO_SMALL)
                .replace(CLOSE_BRACE, SMALL_TO_BOLD);
    }

    /**
     * 检查List是否不为空
     */
    public static boolean isNotEmpty(List list) {
        return list != null && 0 != list.size();
    }

    /**
     * 根据"{"拆分文字
     */
    public static String[] splitBraces(String text) {
        // Returns null for null or empty text, otherwise a two-element array. With braces,
        // "ab{cd}ef" gives ["ab","cd"] and anything after "}" is dropped. Without a "{" before a
        // "}", "12km" gives ["12","km"], and a one-character "x" makes substring throw, giving
        // ["x", null].
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        final String[] tempString = new String[2];
        int startPos = text.indexOf(OPEN_BRACE);
        int endPos = text.indexOf(CLOSE_BRACE);
        // 没有成对的{}时，按前两个字符拆分
        if (startPos == -1 || endPos == -1 || startPos >= endPos) {
            try {
                tempString[0] = text.substring(0, 2);
                tempString[1] = text.substring(2);
            } catch (Exception e) {
                tempString[0] = text;
                tempString[1] = null;
            }
        } else {
            tempString[0] = text.substring(0, startPos);
            tempString[1] = text.substring(startPos + 1, endPos);
        }
        return tempString;
    }
}
