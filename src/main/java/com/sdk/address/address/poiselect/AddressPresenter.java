/*
 * Declares the presenter operations for common addresses: remote and local loading, updating from
 * a string, and the home/company switch.
 */
package com.sdk.address.address.poiselect;

import com.sdk.poibase.AddressParam;

public interface AddressPresenter {
    void loadAddresses(AddressParam addressParam);

    void loadLocalAddresses(AddressParam addressParam);

    void setHomeCompanySwitch(AddressParam addressParam, boolean isOpen);

    void updateAddress(AddressParam addressParam, String addresses);
}
