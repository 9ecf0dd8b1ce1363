/*
 * Declares an empty generic interface, so implementing it requires no methods.
 */
package com.didi.nav.driving.glidewrapper.target

interface TargetWrapper<R>
