/*
 * Immutable once built by Builder; NetRequestManager turns each param into a form field with
 * String.valueOf and posts to url joined with cmd.
 */
package com.didi.sdk.foundation.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** One driver-API call: the command is posted to url/cmd with the params as a form. */
public final class NetRequest {
    public final String url;
    public final String cmd;
    public final Map<String, Object> params;

    private NetRequest(Builder b) {
        url = b.url;
        cmd = b.cmd;
        // The copy keeps insertion order and cuts the request off from later builder changes.
        params = Collections.unmodifiableMap(new LinkedHashMap<>(b.params));
    }

    public static final class Builder {
        private String url;
        private String cmd;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder cmd(String cmd) {
            this.cmd = cmd;
            return this;
        }

        /** A null value is left out of the request. */
        public Builder addParam(String key, Object value) {
            if (value != null) {
                // A repeated key replaces the earlier value but keeps its first position.
                params.put(key, value);
            }
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
