// Stand-in for the remote-toggle SDK (Apollo), name kept as the code calls it: looks a toggle up
// in the store that ToggleCenter keeps.
package com.didichuxing.apollo.sdk;

public final class twohundredthirtytwosyvsc_2 {
    private twohundredthirtytwosyvsc_2() {
    }

    /** The toggle of that name, or null when none was set. */
    public static twohundredthirtytwoqihevhx twohundredthirtytwosyvsc(String name) {
        return ToggleCenter.findToggle(name);
    }
}
