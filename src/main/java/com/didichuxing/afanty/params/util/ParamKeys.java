/*
 * String constants, mostly the key names under which parameters are stored or sent, plus a few
 * plain values: a screenshots folder name, a file-provider authority suffix, the log tag and a
 * charset name.
 */
package com.didichuxing.afanty.params.util;

public class ParamKeys {

    public static final String KEY_AN = "an";
    public static final String KEY_AV = "av";
    public static final String KEY_OV = "ov";
    public static final String KEY_SI = "si";
    public static final String KEY_SS = "ss";
    public static final String KEY_CCC = "ccc";
    public static final String KEY_PCC = "pcc";
    public static final String KEY_NAV = "nav";
    public static final String KEY_MI = "mi";
    public static final String KEY_AVN = "avn";
    public static final String KEY_OVN = "ovn";
    public static final String KEY_M = "m";
    public static final String KEY_CUSTOM_INFO = "custom_info";
    public static final String KEY_BUSINESS_ID = "businessId";
    public static final String KEY_UID = "uid";
    public static final String KEY_CITY_ID = "cityId";
    public static final String KEY_IS_DEBUG = "isDebug";
    public static final String KEY_LANG = "lang";
    public static final String KEY_CARRIER = "carrier";
    public static final String KEY_SMI = "smi";
    public static final String KEY_OT = "ot";
    public static final String KEY_NT = "nt";
    public static final String KEY_SEQ = "seq";
    public static final String KEY_F_SEQ = "f_seq";
    public static final String KEY_MSG_ID = "msgid";
    public static final String KEY_IMSI = "imsi";
    public static final String KEY_LOGCAT = "logcat";
    public static final String KEY_B = "b";
    public static final String KEY_SCREENSHOTS_DIR_NAME = "screenshots";
    /**
     * Starts with a dot, so it joins directly onto whatever name it is appended to.
     */
    public static final String KEY_FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";
    /**
     * KEY_OID_PRIMARY and KEY_OID_SECONDARY hold the same string, so putting both into one map
     * leaves a single "oid" entry holding the value written last.
     */
    public static final String KEY_OID_PRIMARY = "oid";
    public static final String KEY_OID_SECONDARY = "oid";
    public static final String KEY_PT = "pt";
    public static final String KEY_RID = "rid";
    public static final String KEY_HUIDUID = "huiduid";
    /**
     * Also serves as the logcat tag in OmegaLog.
     */
    public static final String KEY_SDK_NAME = "omegasdk";
    /**
     * A standard charset name accepted by Java's charset lookups.
     */
    public static final String KEY_CHARSET_UTF8 = "UTF-8";

}
