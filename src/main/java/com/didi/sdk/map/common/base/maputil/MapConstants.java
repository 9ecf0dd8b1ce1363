/*
 * Maps an integer location type code to a fixed rate value, and exposes a default rate of 30 and a
 * maximum of 120 through getters. The rate constants are private, so callers reach them only
 * through getRateForType, getDefaultRate and getMaxRate.
 */
package com.didi.sdk.map.common.base.maputil;

public class MapConstants {
    public static final int TYPE_10 = 10;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    /**
     * Returned by getDefaultRate and never by getRateForType, whose mapped values run from 60 to
     * 100.
     */
    private static final int DEFAULT_RATE = 30;
    /**
     * Returned by getMaxRate and higher than any value getRateForType returns.
     */
    private static final int MAX_RATE = 120;
    private static final int RATE_100 = 100;
    private static final int RATE_60 = 60;
    private static final int RATE_65 = 65;
    private static final int RATE_68 = 68;
    private static final int RATE_70 = 70;
    private static final int RATE_73 = 73;
    private static final int RATE_74 = 74;
    private static final int RATE_75 = 75;
    private static final int RATE_85 = 85;
    private static final int RATE_90 = 90;
    private static final int RATE_95 = 95;

    /**
     * Types 4 and 5 fall through to the same value, 95. Any code not listed returns 0, including
     * 11 to 14 and negatives, and 0 lies outside every mapped value. For example, type 15 gives 60
     * and type 16 gives 68.
     */
    public static int getRateForType(int locationType) {
        switch (locationType) {
            case TYPE_1:
                return RATE_85;
            case TYPE_2:
                return RATE_90;
            case TYPE_3:
                return RATE_100;
            case TYPE_4:
            case TYPE_5:
                return RATE_95;
            case TYPE_6:
                return RATE_75;
            case TYPE_7:
                return RATE_70;
            case TYPE_8:
                return RATE_65;
            case TYPE_9:
                return RATE_73;
            case TYPE_10:
                return RATE_74;
            case TYPE_15:
                return RATE_60;
            case TYPE_16:
                return RATE_68;
            default:
                return 0;
        }
    }

    public static int getDefaultRate() {
        return DEFAULT_RATE;
    }

    public static int getMaxRate() {
        return MAX_RATE;
    }
}
