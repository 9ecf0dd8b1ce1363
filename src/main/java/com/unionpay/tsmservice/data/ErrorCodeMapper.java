/*
 * Translates result codes from two sources into one string code space. mapThirdPartyCode returns
 * either an empty string or a code starting with 2, and mapServerCode returns either an empty
 * string or a code starting with 0 or 1. Each method is a chain of string comparisons with no
 * shared state, so calls can come in any order. The CODE_ constants hold raw code values, and
 * mapServerCode compares against some of them. Two server inputs are matched by literal instead.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ErrorCodeMapper {
	/**
	 * Codes are kept as strings so leading zeros survive, which means "0012" and "12" are
	 * different keys for the equals checks below.
	 */
	public static final String CODE_0012 = "0012";
	public static final String CODE_0013 = "0013";
	public static final String CODE_0014 = "0014";
	public static final String CODE_0015 = "0015";
	public static final String CODE_0016 = "0016";
	public static final String CODE_0017 = "0017";
	public static final String CODE_0018 = "0018";
	public static final String CODE_0019 = "0019";
	public static final String CODE_0020 = "0020";
	public static final String CODE_0021 = "0021";
	public static final String CODE_0022 = "0022";
	public static final String CODE_0023 = "0023";
	public static final String CODE_0024 = "0024";
	public static final String CODE_0025 = "0025";
	public static final String CODE_0026 = "0026";
	public static final String CODE_0027 = "0027";
	public static final String CODE_0028 = "0028";
	public static final String CODE_0029 = "0029";
	public static final String CODE_0030 = "0030";
	public static final String CODE_0031 = "0031";
	public static final String CODE_0032 = "0032";
	public static final String CODE_0033 = "0033";
	public static final String CODE_0034 = "0034";
	public static final String CODE_0035 = "0035";
	public static final String CODE_0036 = "0036";
	public static final String CODE_0040 = "0040";
	public static final String CODE_10053 = "10053";
	public static final String CODE_0041 = "0041";
	public static final String CODE_0042 = "0042";
	public static final String CODE_0043 = "0043";
	public static final String CODE_0044 = "0044";
	public static final String CODE_0045 = "0045";
	public static final String CODE_0046 = "0046";
	public static final String CODE_0047 = "0047";
	public static final String CODE_0048 = "0048";
	public static final String CODE_0049 = "0049";
	public static final String CODE_0050 = "0050";
	public static final String CODE_0051 = "0051";
	public static final String CODE_0052 = "0052";
	public static final String CODE_0053 = "0053";
	public static final String CODE_0054 = "0054";
	public static final String CODE_0055 = "0055";
	public static final String CODE_0056 = "0056";
	public static final String CODE_1003 = "1003";
	public static final String CODE_10000 = "10000";
	public static final String CODE_10001 = "10001";
	public static final String CODE_10002 = "10002";
	public static final String CODE_10003 = "10003";
	public static final String CODE_10004 = "10004";
	public static final String CODE_10054 = "10054";
	public static final String CODE_10055 = "10055";
	public static final String CODE_10056 = "10056";
	public static final String CODE_10057 = "10057";
	public static final String CODE_10058 = "10058";
	public static final String CODE_10059 = "10059";
	public static final String CODE_10060 = "10060";
	public static final String CODE_10061 = "10061";
	/**
	 * The single-digit codes are not compared by either mapping method, so passing "1" to
	 * mapServerCode falls through to the default branch and yields "11".
	 */
	public static final String CODE_0 = "0";
	public static final String CODE_1 = "1";
	public static final String CODE_2 = "2";
	public static final String CODE_3 = "3";
	public static final String CODE_4 = "4";
	public static final String CODE_0000 = "0000";
	public static final String CODE_0001 = "0001";
	public static final String CODE_0002 = "0002";
	public static final String CODE_0003 = "0003";
	public static final String CODE_0004 = "0004";
	public static final String CODE_0005 = "0005";
	public static final String CODE_10030 = "10030";
	public static final String CODE_10012 = "10012";
	public static final String CODE_10023 = "10023";
	public static final String CODE_10047 = "10047";
	public static final String CODE_10050 = "10050";
	public static final String CODE_10041 = "10041";
	public static final String CODE_10022 = "10022";
	public static final String CODE_10049 = "10049";
	public static final String CODE_10017 = "10017";
	/**
	 * CODE_10003_ holds the same value as CODE_10003, and likewise for the other names ending in
	 * an underscore, so either constant matches the same input.
	 */
	public static final String CODE_10003_ = "10003";
	public static final String CODE_10019 = "10019";
	public static final String CODE_10005 = "10005";
	public static final String CODE_10013 = "10013";
	public static final String CODE_10025 = "10025";
	public static final String CODE_10026 = "10026";
	public static final String CODE_10001_ = "10001";
	public static final String CODE_10037 = "10037";
	public static final String CODE_10042 = "10042";
	public static final String CODE_10021 = "10021";
	public static final String CODE_10010 = "10010";
	public static final String CODE_10015 = "10015";
	public static final String CODE_10007 = "10007";
	public static final String CODE_10024 = "10024";
	public static final String CODE_10027 = "10027";
	public static final String CODE_10011 = "10011";
	public static final String CODE_10044 = "10044";
	public static final String CODE_10018 = "10018";
	public static final String CODE_10000_ = "10000";
	public static final String CODE_10032 = "10032";
	public static final String CODE_10036 = "10036";
	public static final String CODE_10016 = "10016";
	public static final String CODE_10048 = "10048";
	public static final String CODE_10043 = "10043";
	public static final String CODE_10009 = "10009";
	public static final String CODE_10028 = "10028";
	public static final String CODE_10038 = "10038";
	public static final String CODE_10002_ = "10002";
	public static final String CODE_10052 = "10052";
	public static final String CODE_10029 = "10029";
	public static final String CODE_10035 = "10035";
	public static final String CODE_10004_ = "10004";
	public static final String CODE_10033 = "10033";
	public static final String CODE_10040 = "10040";
	public static final String CODE_10039 = "10039";
	public static final String CODE_10031 = "10031";
	public static final String CODE_10034 = "10034";
	public static final String CODE_10006 = "10006";
	public static final String CODE_10020 = "10020";
	public static final String CODE_10008 = "10008";
	public static final String CODE_10014 = "10014";
	public static final String CODE_0006 = "0006";
	public static final String CODE_0007 = "0007";
	public static final String CODE_0008 = "0008";
	public static final String CODE_0009 = "0009";
	public static final String CODE_0010 = "0010";
	public static final String CODE_0011 = "0011";

	/**
	 * Null and "" both give "20000", because TextUtils.isEmpty treats null as empty. The fixed
	 * strings match case-insensitively, so "third_party_sdk_0001" also gives "20001". Any other
	 * input keeps its text and gains a leading 2, so "ABC" becomes "2ABC" and "000001" becomes
	 * "2000001".
	 */
	public static String mapThirdPartyCode(String code) {
		if (TextUtils.isEmpty(code))
			return "20000";
		else if ("000000".equalsIgnoreCase(code))
			return "";
		else if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code))
			return "20001";
		else if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code))
			return "20044";
		else if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code))
			return "20045";
		else
			return "2" + code;
	}

	/**
	 * Each branch compares the input exactly and case-sensitively, and the first match returns.
	 * All compared values differ, so reordering the checks changes no result.
	 */
	public static String mapServerCode(String code) {
		// Null and "" both give "00000", since TextUtils.isEmpty treats null as empty.
		if (TextUtils.isEmpty(code)) {
			return "00000";
		}
		// Only the exact string "0000" gives the empty result. "000" and "00000" fall through to
		// the default branch and give "1000" and "100000".
		if (CODE_0000.equals(code)) {
			return "";
		}
		// Several inputs share one output: 10001 here, and 10004, 10010 and 10016 below, all
		// return "00001", so the mapping cannot be reversed.
		if (CODE_10001.equals(code)) {
			return "00001";
		}

		if (CODE_10017.equals(code)) {
			return "00004";
		}

		if (CODE_10019.equals(code)) {
			return "00005";
		}
		if (CODE_10022.equals(code)) {
			return "00006";
		}
		if (CODE_10023.equals(code)) {
			return "00007";
		}

		if (CODE_10018.equals(code)) {
			return "00008";
		}

		if (CODE_10024.equals(code)) {
			return "00009";
		}

		if (CODE_10021.equals(code)) {
			return "00010";
		}

		if (CODE_10020.equals(code)) {
			return "00011";
		}

		if (CODE_10028.equals(code)) {
			return "00012";
		}

		if (CODE_10004.equals(code)) {
			return "00001";
		}

		if (CODE_10010.equals(code)) {
			return "00001";
		}

		if (CODE_10016.equals(code)) {
			return "00001";
		}
		if (CODE_10027.equals(code)) {
			return "00033";
		}
		if (CODE_10029.equals(code)) {
			return "00023";
		}
		if (CODE_10030.equals(code)) {
			return "00024";
		}
		if (CODE_10031.equals(code)) {
			return "00035";
		}
		if (CODE_10032.equals(code)) {
			return "00025";
		}
		if (CODE_10033.equals(code)) {
			return "00034";
		}
		if (CODE_10034.equals(code)) {
			return "00029";
		}
		if (CODE_10035.equals(code)) {
			return "00030";
		}
		if (CODE_10036.equals(code)) {
			return "00032";
		}
		if (CODE_10037.equals(code)) {
			return "00026";
		}
		if (CODE_10038.equals(code)) {
			return "00027";
		}
		if (CODE_10039.equals(code)) {
			return "00028";
		}
		if (CODE_10040.equals(code)) {
			return "00036";
		}

		if (CODE_10042.equals(code)) {
			return "00054";
		}
		// This branch compares against the four-digit "0045", unlike its neighbours. "10045" does
		// not match it and ends in the default branch as "110045".
		if (CODE_0045.equals(code)) {
			return "00046";
		}
		if (CODE_10052.equals(code)) {
			return "00053";
		}
		if (CODE_10048.equals(code)) {
			return "00048";
		}
		// 10046 and 10051 are compared as literals, because no constant declared above holds
		// either value.
		if ("10046".equals(code)) {
			return "00049";
		}
		if (CODE_10047.equals(code)) {
			return "00047";
		}
		if (CODE_10049.equals(code)) {
			return "00051";
		}
		if (CODE_10050.equals(code)) {
			return "00052";
		}

		if ("10051".equals(code)) {
			return "00050";
		}

		// Unlisted codes are kept and prefixed with 1, so "10053" becomes "110053" and "0012"
		// becomes "10012".
		return "1" + code;
	}
}
