/*
 * Shared static parameters: locale code constants, a settable language provider, and a map of
 * extra parameters that setExtraParams replaces as a whole.
 */
package com.didichuxing.afanty.params;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    public static final String LOCALE_ZH_CN = "zh-CN"; // 中文
    public static final String LOCALE_EN_US = "en-US"; // 英语
    public static final String LOCALE_ZH_TW = "zh-TW"; // 繁体
    public static final String LOCALE_ZH_HK = "zh-HK"; // 香港
    public static final String LOCALE_PORTUGAL = "portugal"; // 葡萄牙

    /**
     * Null until assigned, for example by FeedbackConfig.setLanguageProvider.
     */
    public static LanguageProvider languageProvider; // 语言提供者

    private static Map<String, Object> extraParams = new HashMap<>();

    /**
     * 添加扩展参数
     */
    public static void setExtraParams(Map<String, Object> extraParamMap) {
        // Cleared first, so passing null or an empty map removes all earlier entries instead of
        // keeping them.
        extraParams.clear();
        if (extraParamMap != null && !extraParamMap.isEmpty()) {
            extraParams.putAll(extraParamMap);
        }
    }

    /**
     * 获取扩展参数
     */
    public static Map<String, Object> getExtraParams() {
        // Returns the shared map itself, so changes made by a caller alter what later readers see.
        return extraParams;
    }

    public interface LanguageProvider{
        String getLanguage();
    }
}
