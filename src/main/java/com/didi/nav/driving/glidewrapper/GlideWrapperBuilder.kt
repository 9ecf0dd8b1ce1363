/*
 * Declares an empty builder class with no members.
 */
package com.didi.nav.driving.glidewrapper

class GlideWrapperBuilder
