// Stand-in for the security SDK's device/app info collector.
package com.didichuxing.security.safecollector;

import android.content.Context;

public class SafeCollector {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
