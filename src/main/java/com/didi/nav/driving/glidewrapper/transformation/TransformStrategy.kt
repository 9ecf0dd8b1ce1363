/*
 * Marks functions, fields and parameters whose Int should be one of the strategy codes below; with
 * SOURCE retention the mark is not kept in compiled classes.
 */
package com.didi.nav.driving.glidewrapper.transformation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 所对应的Strategy
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class TransformStrategy {
    companion object {
        /**
         * NONE is -1 and the other codes run 1 to 9, so 0 is not a listed code.
         */
        const val NONE = -1
        const val CENTER_CROP = 1
        const val CENTER_INSIDE = 2
        const val CIRCLE_CROP = 3
        const val CIRCLE_SHAPE = 4
        const val FIT_CENTER = 5
        const val OPTIONAL_CENTER_CROP = 6
        const val OPTIONAL_CENTER_INSIDE = 7
        const val OPTIONAL_CIRCLE_CROP = 8
        const val OPTIONAL_FIT_CENTER = 9
    }
}
