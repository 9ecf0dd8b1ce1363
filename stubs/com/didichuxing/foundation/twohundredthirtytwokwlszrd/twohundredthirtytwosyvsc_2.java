// Stand-in for the foundation SDK's service loader (SPI), name kept as the code calls it. It hands
// on to java.util.ServiceLoader: providers are listed in META-INF/services/<interface name>.
package com.didichuxing.foundation.twohundredthirtytwokwlszrd;

import java.util.Iterator;
import java.util.ServiceLoader;

public final class twohundredthirtytwosyvsc_2<S> {
    private final Class<S> service;

    private twohundredthirtytwosyvsc_2(Class<S> service) {
        this.service = service;
    }

    public static <S> twohundredthirtytwosyvsc_2<S> twohundredthirtytwosyvsc(Class<S> service) {
        return new twohundredthirtytwosyvsc_2<>(service);
    }

    /** The first listed implementation, a new instance, or null when none is listed. */
    public S twohundredthirtytwosyvsc() {
        Iterator<S> it = ServiceLoader.load(service, service.getClassLoader()).iterator();
        return it.hasNext() ? it.next() : null;
    }
}
