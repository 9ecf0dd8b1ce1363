/*
 * Holds shared constants for a walking-route request path and entrance labels, plus integer bounds
 * DISTANCE_MIN and DISTANCE_MAX.
 */
package com.didi.sdk.walknavigationline.util

class WalkNavigationConstant {
    companion object {
        const val HOST = "https://api.map.example/"
        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"
        const val WAIT_PICK_ENTRANCE = "wait_pick"
        const val ON_TRIP_ENTRANCE = "on_trip"
        const val ORDER_END_ENTRANCE = "order_end"
        const val DISTANCE_MAX = 400
        const val DISTANCE_MIN = 20
    }
}
