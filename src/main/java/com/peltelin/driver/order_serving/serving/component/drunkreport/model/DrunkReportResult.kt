/*
 * Gson-mapped reply to dDrunkReport; data is null when the answer carries none.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

class DrunkReportResult : BaseNetResponse() {
    var data: Data? = null

    /** The text shown after a report. */
    class Data(val title: String?, val content: String?)
}
