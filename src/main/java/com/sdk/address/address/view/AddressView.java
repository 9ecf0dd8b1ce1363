/*
 * Declares what a presenter calls to render the common-address page: it toggles between empty and
 * content states, sets the home/company switch, fills the address list, shows errors and progress,
 * and resolves string resources through getString.
 */
package com.sdk.address.address.view;

import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.ArrayList;

/**
 * The common-address page driven by AddressPresenterImpl.
 */
public interface AddressView {
    void showEmptyView();

    void showContentView();

    void setHomeCompanySwitch(boolean isOpen);

    void showAddresses(ArrayList<RpcCommonPoi> addresses);

    void showToastError(String message);

    String getString(int resId);

    void showProgressDialog(boolean cancelable);

    void dismissProgressDialog();
}
