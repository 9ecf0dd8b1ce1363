package com.didi.nav.driving.glidewrapper.transformation

/**
 * CenterCrop缩放
 */
class CenterCropTransformation : BitmapTransformationWrapper(0)
