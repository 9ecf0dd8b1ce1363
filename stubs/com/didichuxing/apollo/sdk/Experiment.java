// Stand-in for the remote-toggle SDK (Apollo): a toggle's experiment params.
package com.didichuxing.apollo.sdk;

import java.util.HashMap;
import java.util.Map;

public class Experiment implements twohundredthirtytwovdmufz {
    private final String name;
    private final Map<String, Object> params;

    public Experiment(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    /** The param for key in the default's type; the default when missing or not convertible. */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.get(key);
        if (value == null || defaultValue == null) {
            return value == null ? defaultValue : (T) value;
        }
        try {
            if (defaultValue instanceof String) {
                return (T) String.valueOf(value);
            }
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue()
                        : Integer.parseInt(value.toString().trim()));
            }
            if (defaultValue instanceof Float) {
                return (T) Float.valueOf(value instanceof Number ? ((Number) value).floatValue()
                        : Float.parseFloat(value.toString().trim()));
            }
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(value.toString());
            }
            return (T) value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Override
    public String twohundredthirtytwoibbtqcw() {
        return name + params;
    }

    @Override
    public int twohundredthirtytwosyvsc(String key, int fallback) {
        return getParam(key, fallback);
    }
}
