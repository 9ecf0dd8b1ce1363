/*
 * Gson-mapped reply to dGetDrunkReportInfo. data stays null when the answer has no data object,
 * SerializedName maps the snake_case keys, and title matches by its own name.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

class DrunkReportInfo : BaseNetResponse() {
    var data: Data? = null

    /** The question asked while waiting for the passenger. */
    class Data(
        @SerializedName("question_id") val questionId: String?,
        val title: String?,
        @SerializedName("answer_types") val answerTypes: List<String>?
    )
}
