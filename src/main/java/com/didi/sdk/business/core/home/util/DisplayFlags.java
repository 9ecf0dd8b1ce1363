/*
 * Integer flags; the first three are separate single bits that can be ORed together.
 */
package com.didi.sdk.business.core.home.util;

public interface DisplayFlags {
    int flagOne = 0x1;
    int flagTwo = 0x2;
    int flagFour = 0x4;

    int flagOneThousandTwentyFive = 1025;
}
