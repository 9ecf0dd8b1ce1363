/*
 * When the PREFERENCES_OPTIMIZATION toggle allows it, lists the app's shared_prefs directory and
 * opens each XML file by name. The getAll call makes the platform finish reading that file now.
 */
package com.peltelin.driver.util;

import android.content.Context;

import com.didichuxing.apollo.sdk.ToggleCenter;
import com.peltelin.driver.ConfigKeys;
import com.peltelin.driver.app.DriverApp;

import java.io.File;

/** Loads every SharedPreferences file off the main thread, so its first use there does not wait on disk. */
public final class PreferenceOptimizer {

    private PreferenceOptimizer() {
    }

    public static void optimize() {
        if (!ToggleCenter.getToggle(ConfigKeys.PREFERENCES_OPTIMIZATION).allow()) {
            return;
        }
        Context context = DriverApp.getInstance();
        File[] files = new File(context.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        // listFiles returns null when the directory is missing or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".xml")) {
                // Cuts off the 4-character ".xml", so "settings.xml" opens "settings".
                context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE).getAll();
            }
        }
    }
}
