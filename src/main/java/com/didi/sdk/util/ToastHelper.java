/*
 * Shows short toasts from any thread, moving to the main looper when the caller is not already on
 * it.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastHelper {

    /** Shows a short toast on the main thread; a null context is ignored. */
    public static void showToast(final Context context, final int resId) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        } else {
            // Calls from other threads are posted to the main queue through a new Handler made on
            // each call, so the toast is always created on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, resId, Toast.LENGTH_SHORT).show());
        }
    }
}
