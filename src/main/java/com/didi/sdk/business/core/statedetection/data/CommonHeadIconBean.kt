package com.didi.sdk.business.core.statedetection.data

/** A header row that shows one image. */
class CommonHeadIconBean(val imageUrl: String?)
