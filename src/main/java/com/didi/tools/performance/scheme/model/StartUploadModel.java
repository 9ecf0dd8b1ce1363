/*
 * Wraps a launch-timing map, stored as given; toString prints the class name followed directly by
 * the map's text, e.g. StartUploadModel{cold=1200}.
 */
package com.didi.tools.performance.scheme.model;

import java.util.Map;

/** Launch ("boot") timing data sent by the launch-time upload. */
public class StartUploadModel {
    private final Map<String, Object> launch;

    public StartUploadModel(Map<String, Object> launch) {
        this.launch = launch;
    }

    @Override
    public String toString() {
        return "StartUploadModel" + launch;
    }
}
