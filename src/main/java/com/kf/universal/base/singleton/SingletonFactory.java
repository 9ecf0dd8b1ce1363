/*
 * Caches one instance per class in a concurrent map. The instance is built on the first request
 * and returned on every later one.
 */
package com.kf.universal.base.singleton;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance per class, made on first request through its no-arg constructor (private allowed).
 */
public final class SingletonFactory {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private SingletonFactory() {
    }

    public static <T> T getInstance(Class<T> type) {
        // computeIfAbsent runs the constructor at most once per class even when threads race, and
        // cast checks the stored object against the requested type.
        return type.cast(INSTANCES.computeIfAbsent(type, t -> {
            try {
                java.lang.reflect.Constructor<?> constructor = t.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                // A class with no no-arg constructor, or one whose constructor throws, fails here
                // unchecked. Nothing is stored, so a later call tries again.
                throw new RuntimeException("Cannot create " + t.getName(), e);
            }
        }));
    }
}
