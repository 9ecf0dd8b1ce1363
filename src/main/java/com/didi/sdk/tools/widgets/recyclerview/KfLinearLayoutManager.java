/*
 * LinearLayoutManager built with the context-only constructor, which gives a vertical layout that
 * is not reversed.
 */
package com.didi.sdk.tools.widgets.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical list layout the app's lists use. */
public class KfLinearLayoutManager extends LinearLayoutManager {
    public KfLinearLayoutManager(Context context) {
        super(context);
    }
}
