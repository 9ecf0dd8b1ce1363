/*
 * Public static flag that any code can change at run time. It starts true.
 */
package com.didi.tools.performance.config;

/** Master switch for launch-speed collection. */
public class FeatureConfig {
    public static boolean enabled = true;
}
