// Stand-in for the remote-toggle SDK (Apollo): one in-memory store of named toggles. No server:
// the host (a test's own call or the app's settings) fills it with setToggle.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.net.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ToggleCenter {

    /** Hears each toggle that is set. */
    public interface Listener {
        void onToggleChanged(Toggle toggle);
    }

    private static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();
    private static final List<RequestHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private ToggleCenter() {
    }

    /** The stored toggle, or an "off" toggle with no params; never null. */
    public static Toggle getToggle(String name) {
        Toggle toggle = TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(name, false, null);
    }

    /** The stored toggle, or null when none of that name was set. */
    static Toggle findToggle(String name) {
        return TOGGLES.get(name);
    }

    public static void setToggle(String name, boolean allow, Map<String, Object> params) {
        Toggle toggle = new Toggle(name, allow, params);
        TOGGLES.put(name, toggle);
        for (Listener listener : LISTENERS) {
            listener.onToggleChanged(toggle);
        }
    }

    public static void clear() {
        TOGGLES.clear();
    }

    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void addRequestHandler(RequestHandler handler) {
        HANDLERS.add(handler);
    }

    /**
     * Builds the parameters of a toggle request: every registered handler adds its own. There is
     * no server here, so the toggles stay as they were set; the parameters are returned.
     */
    public static Map<String, Object> fetch(Map<String, Object> baseParams) {
        RequestParams params = new RequestParams(new HashMap<>(baseParams));
        for (RequestHandler handler : new ArrayList<>(HANDLERS)) {
            handler.handleRequestParams(params);
        }
        return params.twohundredthirtytwosyvsc();
    }
}
