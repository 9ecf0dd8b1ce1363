// Stand-in for the map SDK's vendor enum.
package com.didi.common.map;

public enum MapVendor {
    AMAP, DIDI, TENCENT, GOOGLE
}
