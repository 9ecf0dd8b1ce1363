// Stand-in for the remote-toggle SDK (Apollo), name kept as the code calls it: a toggle.
package com.didichuxing.apollo.sdk;

public interface twohundredthirtytwoqihevhx {
    /** Whether the toggle is on. */
    boolean twohundredthirtytwokwlszrd();

    /** The toggle's config. */
    twohundredthirtytwovdmufz twohundredthirtytwovftdgga();
}
