// Stand-in for the map SDK's obfuscated padding model (pixels on each side).
package com.didi.common.map.model;

public class twohundredthirtytwopzymved {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public twohundredthirtytwopzymved(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
