/*
 * Holds the package downloader's environment string, looked up once on the first read of env and
 * cached for the rest of the process.
 */
package com.didichuxing.pkg.download.core

import com.didichuxing.foundation.twohundredthirtytwokwlszrd.twohundredthirtytwosyvsc_2
import com.didichuxing.pkg.download.config.PkgDownloadProvider

object DownloadCore {
    /** The download environment, from the PkgDownloadProvider injected through the service loader ("" when none is listed). */
    val env: DownloadEnv by lazy {
        val provider = twohundredthirtytwosyvsc_2.twohundredthirtytwosyvsc(PkgDownloadProvider::class.java).twohundredthirtytwosyvsc()
        // Also empty when the provider returns a null value.
        DownloadEnv(provider?.getXenv() ?: "")
    }

    class DownloadEnv(val envInfo: String)
}
