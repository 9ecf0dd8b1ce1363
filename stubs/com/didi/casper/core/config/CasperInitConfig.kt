// Stand-in for the Casper engine's init config: the host application and the Casper app config.
package com.didi.casper.core.config

import android.app.Application

class CasperInitConfig(val application: Application?, val appConfig: CasperAppConfig)
