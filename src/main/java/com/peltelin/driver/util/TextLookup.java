package com.peltelin.driver.util;

/**
 * Отримує тексти за ключем через текстовий сервіс SDK.
 */
public final class TextLookup {

    private TextLookup() {}

    /**
     * @param key ключ тексту
     * @return текст, який повернув текстовий сервіс SDK
     */
    public static String lookup(String key) {
        // Returns the SDK text service result as is; no default or caching is applied here.
        return com.didi.sdk.business.api.ServiceProvider.getInstance().getTextService().getText(key);
    }
}
