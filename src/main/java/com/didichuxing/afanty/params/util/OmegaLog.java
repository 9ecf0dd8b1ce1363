/*
 * Writes info and error messages to logcat under the tag ParamKeys.KEY_SDK_NAME.
 */
package com.didichuxing.afanty.params.util;

import android.util.Log;

public class OmegaLog {
    public static void logInfo(String info){
        Log.i(ParamKeys.KEY_SDK_NAME,info);
    }
    public static void logError(String info){
        Log.e(ParamKeys.KEY_SDK_NAME,info);
    }
}
