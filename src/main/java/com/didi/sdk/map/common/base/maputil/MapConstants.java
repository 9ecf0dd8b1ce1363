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
    private static final int DEFAULT_RATE = 30;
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
    private static final int RATE_95_A = 95;
    private static final int RATE_95_B = 95;

    /**
     * Unlisted types, including 11 to 14, return 0. Types 4 and 5 share 95.
     */
    public static int getRateForType(int locationType) {
        int locationRate = 0;
        switch (locationType) {
            case 1:
                return RATE_85;
            case 2:
                return RATE_90;
            case 3:
                return 100;
            case 4:
            case 5:
                return 95;
            case 6:
                return RATE_75;
            case 7:
                return RATE_70;
            case 8:
                return 65;
            case 9:
                return RATE_73;
            case 10:
                return RATE_74;
            case 15:
                return RATE_60;
            case 16:
                return RATE_68;
            default:
                return locationRate;
        }
    }

    /**
     * This returns the literal 30, not DEFAULT_RATE, so editing the constant does not change it.
     */
    public static int getDefaultRate() {
        return 30;
    }

    /**
     * This returns the literal 120 rather than MAX_RATE, so the two must be kept in step by hand.
     */
    public static int getMaxRate() {
        return 120;
    }
}
