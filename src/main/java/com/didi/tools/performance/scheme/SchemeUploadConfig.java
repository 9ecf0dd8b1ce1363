/*
 * Holds the log tag shared by the scheme classes and the endpoint that LaunchTimeUploader posts
 * to.
 */
package com.didi.tools.performance.scheme;

public class SchemeUploadConfig {
    public static final String START_TIME_TAG = "start_time";
    public static final String UPLOAD_URL = "http://upload.internal.example/ct/launch_time/update_result";
}
