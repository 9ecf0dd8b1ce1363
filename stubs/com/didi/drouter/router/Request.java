// Stand-in for DRouter's request: a URI whose query parameters (and any extras put on it) are its
// string extras; start() routes it to the handler registered for its path.
package com.didi.drouter.router;

import android.net.Uri;

import com.didi.drouter.api.DRouter;

import java.util.HashMap;
import java.util.Map;

public class Request {
    private final Uri uri;
    private final Map<String, String> extras = new HashMap<>();

    public Request(Uri uri) {
        this.uri = uri;
        for (String name : uri.getQueryParameterNames()) {
            extras.put(name, uri.getQueryParameter(name));
        }
    }

    public Uri getUri() {
        return uri;
    }

    public String getString(String key) {
        return extras.get(key);
    }

    public Request putExtra(String key, String value) {
        extras.put(key, value);
        return this;
    }

    /** Routes this request; false when no handler is registered for its path. */
    public boolean start() {
        IRouterHandler handler = DRouter.getHandler(uri.getPath());
        if (handler == null) {
            return false;
        }
        handler.handle(this, new Result(this));
        return true;
    }
}
