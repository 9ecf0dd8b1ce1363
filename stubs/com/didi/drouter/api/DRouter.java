// Stand-in for DRouter: a path -> handler registry; build(uri).start() hands the request to the
// handler registered for the URI's path (scheme and host are not matched).
package com.didi.drouter.api;

import android.net.Uri;

import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DRouter {
    private static final Map<String, IRouterHandler> handlers = new ConcurrentHashMap<>();

    private DRouter() {
    }

    public static void register(String path, IRouterHandler handler) {
        handlers.put(path, handler);
    }

    public static IRouterHandler getHandler(String path) {
        return path == null ? null : handlers.get(path);
    }

    public static Request build(String uri) {
        return new Request(Uri.parse(uri));
    }
}
