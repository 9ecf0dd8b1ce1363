package com.didi.nav.driving.glidewrapper.transformation

/**
 * A bitmap transformation for the glide wrapper; type is its kind (0 center crop, 1 round rect).
 */
open class BitmapTransformationWrapper(val type: Int)
