// Stand-in for the Hummer engine's page context: keeps the native modules registered and the scripts loaded; runs no JS.
package com.didi.hummer.context;

import java.util.ArrayList;
import java.util.List;

public class HummerContext {
    public final List<Object> modules = new ArrayList<>();
    /** Each loaded script as {script, name}. */
    public final List<String[]> scripts = new ArrayList<>();

    public void registerModule(Object module) {
        modules.add(module);
    }

    public void loadScript(String script, String name) {
        scripts.add(new String[]{script, name});
    }
}
