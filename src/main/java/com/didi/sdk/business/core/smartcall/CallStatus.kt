/*
 * Each status's code is the number passed to CallStatusListener, and SHOWN goes out when the
 * layout appears.
 */
package com.didi.sdk.business.core.smartcall

/** States of a smart (security) call as reported to the server. */
class CallStatus {
    enum class Status(val code: Int) {
        SHOWN(1),
        ANSWERED(2),
        REJECTED(3),
        TIMEOUT(4),
        NO_PERMISSION(5)
    }
}
