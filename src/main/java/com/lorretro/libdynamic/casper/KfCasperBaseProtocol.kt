package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CABaseProtocol
import com.lorretro.libdynamic.KfDynamicConfig

/** Base service for the Casper engine: the host's dynamic config. */
class KfCasperBaseProtocol(val config: KfDynamicConfig) : CABaseProtocol
