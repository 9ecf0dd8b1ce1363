/*
 * Type-only marker for providers, kept in source only, so reflection at runtime cannot see it.
 */
package com.kf.universal.base.params;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface ProviderMarker {
}
