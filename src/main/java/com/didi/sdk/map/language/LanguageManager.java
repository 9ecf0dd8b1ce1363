/*
 * Singleton that reports the default locale as a BCP 47 tag.
 */
package com.didi.sdk.map.language;

import java.util.Locale;

/**
 * The language the map and POI requests are made in: the app's current locale as a tag ("zh-CN", "en-US").
 */
public class LanguageManager {
    private static final LanguageManager INSTANCE = new LanguageManager();

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        // Reads the locale on each call, so a later locale change shows up on the next request.
        return Locale.getDefault().toLanguageTag();
    }
}
