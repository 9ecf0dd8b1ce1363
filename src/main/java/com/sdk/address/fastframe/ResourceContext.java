/*
 * Resolves string resources through the application context when getApplicationContext() returns
 * one, and falls back to the given context when it returns null.
 */
package com.sdk.address.fastframe;

import android.content.Context;

/**
 * Gives presenters and converters the app's resources without holding a page.
 */
public class ResourceContext {
    private final Context context;

    public ResourceContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
