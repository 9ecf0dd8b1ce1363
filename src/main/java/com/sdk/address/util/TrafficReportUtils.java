/*
 * Checks an AddressParam for missing addresses and returns a numeric result code. It also decides
 * whether a traffic report is shown for an AddressParam or a PoiSelectParam, using the same three
 * rules and a shared product-id exclusion list.
 */
package com.sdk.address.util;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

public class TrafficReportUtils {

    /**
     * Product ids are compared as strings, so a numeric productid is turned into its decimal text
     * first.
     */
    public final static List<String> excludedProductIds = Arrays.asList("362", "310", "272");

    // 结果码：2 参数为空，5 起点为空，8 终点为空，1 正常
    public static com.sdk.address.address.AddressCheckResult createAddressResult(AddressParam addressParam) {
        // The checks run in order and the first failure wins. A param with both addresses null
        // returns 5, not 8.
        if (addressParam == null) {
            return new com.sdk.address.address.AddressCheckResult(2);
        }

        if (addressParam.currentAddress == null) {
            return new com.sdk.address.address.AddressCheckResult(5);
        }

        if (addressParam.targetAddress == null) {
            return new com.sdk.address.address.AddressCheckResult(8);
        }

        return new com.sdk.address.address.AddressCheckResult(1);
    }

    public static boolean shouldShowTrafficReport(AddressParam addressParam) {
        // addressParam must be non-null. Display must be on, the request must not be global, and
        // the product id must not be excluded. For example, productid 310 becomes "310", which is
        // in the list, so this returns false.
        if (!addressParam.isDisplayTrafficReport) return false;
        if (addressParam.isGlobalRequest) return false;
        if (excludedProductIds.contains(String.valueOf(addressParam.productid))) return false;
        return true;
    }

    public static boolean shouldShowTrafficReport(PoiSelectParam addressParam) {
        // Same rules as the AddressParam overload, applied to the matching fields of
        // PoiSelectParam.
        if (!addressParam.isDisplayTrafficReport) return false;
        if (addressParam.isGlobalRequest) return false;
        if (excludedProductIds.contains(String.valueOf(addressParam.productid))) return false;
        return true;
    }
}
