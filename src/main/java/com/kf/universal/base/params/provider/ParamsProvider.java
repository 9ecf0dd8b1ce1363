/*
 * Implemented by the host; both calls take a Context, and getParams returns a HashMap of param
 * name to value.
 */
package com.kf.universal.base.params.provider;

import android.content.Context;

import java.util.HashMap;

/**
 * Supplies the host's extra pay params and its token.
 */
public interface ParamsProvider {
    HashMap<String, Object> getParams(Context context);

    String getToken(Context context);
}
