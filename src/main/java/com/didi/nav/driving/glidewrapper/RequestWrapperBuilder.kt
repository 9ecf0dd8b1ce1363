/*
 * Declares an empty generic builder class; no member uses its type parameter R.
 */
package com.didi.nav.driving.glidewrapper

class RequestWrapperBuilder<R>
