/*
 * Both values default to null, and @JvmOverloads lets Java callers pass none, the application
 * alone, or both.
 */
package com.lorretro.libdynamic

import android.app.Application

/** Settings for the dynamic-page engines: the host application and the Casper app config. */
class KfDynamicConfig @JvmOverloads constructor(
    val application: Application? = null,
    val casperConfig: CasperConfig? = null
) {
    class CasperConfig(val appId: String?)
}
