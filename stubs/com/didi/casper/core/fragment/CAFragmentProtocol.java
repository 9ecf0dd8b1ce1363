// Stand-in for the Casper engine service contract CAFragmentProtocol (the host provides an implementation).
package com.didi.casper.core.fragment;

public interface CAFragmentProtocol {
}
