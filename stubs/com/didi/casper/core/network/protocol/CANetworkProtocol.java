// Stand-in for the Casper engine service contract CANetworkProtocol (the host provides an implementation).
package com.didi.casper.core.network.protocol;

public interface CANetworkProtocol {
}
