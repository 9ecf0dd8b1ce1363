// Stand-in for the location SDK's data definitions.
package com.didichuxing.bigdata.dp.locsdk;

public class LocDataDef {
    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        public long time_diff;
    }
}
