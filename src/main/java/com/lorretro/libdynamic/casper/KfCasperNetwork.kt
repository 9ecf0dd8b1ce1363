package com.lorretro.libdynamic.casper

import com.didi.casper.core.network.protocol.CANetworkProtocol

/** Network service for the Casper engine. */
class KfCasperNetwork : CANetworkProtocol
