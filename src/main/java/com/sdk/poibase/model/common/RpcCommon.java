/*
 * Carries a user's common addresses together with errno. ListUtils.isEmpty treats a null
 * commonAddresses the same as an empty list.
 */
package com.sdk.poibase.model.common;

import com.sdk.poibase.model.HttpResultBase;

import java.util.ArrayList;

/**
 * Common addresses of a user; homeCompanySwitch 1 means the home/company entries are open.
 */
public class RpcCommon extends HttpResultBase {
    public int homeCompanySwitch;
    public ArrayList<RpcCommonPoi> commonAddresses;
}
