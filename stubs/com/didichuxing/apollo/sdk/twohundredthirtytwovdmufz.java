// Stand-in for the remote-toggle SDK (Apollo), name kept as the code calls it: a toggle's config.
package com.didichuxing.apollo.sdk;

public interface twohundredthirtytwovdmufz {
    /** A printable description of the config. */
    String twohundredthirtytwoibbtqcw();

    /** The int param for key, or fallback. */
    int twohundredthirtytwosyvsc(String key, int fallback);
}
