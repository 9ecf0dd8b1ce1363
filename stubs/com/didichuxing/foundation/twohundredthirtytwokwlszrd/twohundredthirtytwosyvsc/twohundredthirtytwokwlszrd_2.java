// Stand-in for the foundation SDK, name kept as the code uses it: marks a service contract that
// the service loader finds implementations of.
package com.didichuxing.foundation.twohundredthirtytwokwlszrd.twohundredthirtytwosyvsc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface twohundredthirtytwokwlszrd_2 {
}
