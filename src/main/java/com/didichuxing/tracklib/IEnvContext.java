/*
 * Host-implemented callbacks; the headers come back as a map of header name to value.
 */
package com.didichuxing.tracklib;

import java.util.Map;

/**
 * The host's environment: KOP gateway URL and headers.
 */
public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
