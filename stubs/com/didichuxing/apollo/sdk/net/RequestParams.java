// Stand-in for the remote-toggle SDK (Apollo): the params a toggle request sends.
package com.didichuxing.apollo.sdk.net;

import java.util.Map;

public class RequestParams {
    private final Map<String, Object> params;

    public RequestParams(Map<String, Object> params) {
        this.params = params;
    }

    /** The live map that is sent. */
    public Map<String, Object> twohundredthirtytwosyvsc() {
        return params;
    }
}
