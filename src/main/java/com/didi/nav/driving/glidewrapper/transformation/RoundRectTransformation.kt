package com.didi.nav.driving.glidewrapper.transformation

/**
 * 圆角矩形
 */
class RoundRectTransformation(val radius: Int): BitmapTransformationWrapper(1)
