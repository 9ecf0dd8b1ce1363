/*
 * The address operations used by the presenters. Fetch, update and the home/company switch go to
 * the server and answer through RpcCallback, while queryLocalAddresses reads the stored copy
 * without sending a request.
 */
package com.sdk.address.address.model;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

public interface AddressModel {
    void fetchAddresses(AddressParam param, RpcCallback<RpcCommon> callback);

    /** The list last fetched for this user (GetUserInfoCallback.getUserInfo()), or null. */
    RpcCommon queryLocalAddresses(String userInfo);

    /**
     * addresses is sent as the request body; AddressModelImpl posts an empty body for null.
     */
    void updateAddress(AddressParam param, String addresses, RpcCallback<RpcCommon> callback);

    void setHomeCompany(AddressParam param, boolean isOpen, RpcCallback<HttpResultBase> callback);
}
