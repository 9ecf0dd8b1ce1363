/*
 * Declares a route that names its target activity class, with callbacks for arrival and loss;
 * onLost may receive null.
 */
package com.didi.sdk.business.api

class RouteConfig {
    /** A page to open, named by its activity class. */
    class Route(val target: String) {
        interface Callback {
            fun onArrival(route: Route)
            fun onLost(route: Route?)
        }
    }
}
