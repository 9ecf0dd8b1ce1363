// Stand-in for the Casper engine's app config: the Casper app id.
package com.didi.casper.core.config

class CasperAppConfig(val casperAppId: String)
