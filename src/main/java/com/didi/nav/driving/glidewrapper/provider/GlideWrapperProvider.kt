/*
 * Declares the image-loading operations an implementation must supply: running a built request
 * into an ImageView or a TargetWrapper, preloading it, and pausing or resuming requests.
 */
package com.didi.nav.driving.glidewrapper.provider

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.Module

@Module
interface GlideWrapperProvider {

    fun <R> into(builder: RequestWrapperBuilder<R>, imageView: ImageView)

    /**
     * The shared type parameter R means a target only accepts a builder producing the same result
     * type.
     */
    fun <R> into(builder: RequestWrapperBuilder<R>, target: TargetWrapper<R>)

    fun <R> preload(builder: RequestWrapperBuilder<R>)

    fun pauseRequests(builder: GlideWrapperBuilder)

    fun resumeRequests(builder: GlideWrapperBuilder)
}
