package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CAConfigProtocol
import com.lorretro.libdynamic.KfDynamicConfig

/** Config service for the Casper engine. */
class KfCasperConfigProtocol(val config: KfDynamicConfig) : CAConfigProtocol
