// Stand-in for the Casper engine service contract CABaseProtocol (the host provides an implementation).
package com.didi.casper.core.base.protocol;

public interface CABaseProtocol {
}
