/*
 * Connects an AddressModel to an AddressView: each method hands its AddressParam to the model and,
 * through an anonymous RpcCallback, turns the result into view calls. The update and switch paths
 * show a progress dialog before calling the model and dismiss it first in both callback branches,
 * so each show is paired with exactly one dismiss. Load and update failures become a toast whose
 * text depends on whether NetErrorUtil classifies the IOException as a network error.
 * loadLocalAddresses alone reads its result straight from the model without a callback.
 */
package com.sdk.address.address.poiselect;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.address.model.AddressModel;
import com.sdk.address.address.model.AddressModelImpl;
import com.sdk.address.address.view.AddressView;
import com.sdk.address.util.NetErrorUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

import java.io.IOException;

public class AddressPresenterImpl implements AddressPresenter {
    private AddressView view;
    private AddressModel model = null;

    public AddressPresenterImpl(Context context, AddressView addressView, boolean isBeta) {
        // The model is built here from the context and isBeta flag, so each presenter owns its own
        // model instance.
        this.model = new AddressModelImpl(context, isBeta);
        this.view = addressView;
    }

    @Override
    public void loadAddresses(AddressParam param) {
        // A null param never reaches the model; the view just shows its empty state.
        if (param == null) {
            this.view.showEmptyView();
            return;
        }
        this.model.fetchAddresses(param, new RpcCallback<RpcCommon>() {
            @Override
            public void onSuccess(RpcCommon successResult) {
                AddressPresenterImpl.this.view.showContentView();
                // A null result or any homeCompanySwitch other than 1 counts as closed; for
                // example 0 and 2 both give false.
                boolean isOpen = successResult != null && successResult.homeCompanySwitch == 1;
                AddressPresenterImpl.this.view.setHomeCompanySwitch(isOpen);
                // A null result passes null, not an empty list, to showAddresses.
                AddressPresenterImpl.this.view.showAddresses(successResult == null ? null : successResult.commonAddresses);
            }

            @Override
            public void onFailure(IOException e) {
                // Every failure replaces content with the empty view before the toast is chosen.
                AddressPresenterImpl.this.view.showEmptyView();
                if (NetErrorUtil.isNetError(e)) {
                    AddressPresenterImpl.this.view.showToastError(AddressPresenterImpl.this.view.getString(R.string.poi_one_address_error_net));
                } else {
                    AddressPresenterImpl.this.view.showToastError(AddressPresenterImpl.this.view.getString(R.string.poi_one_address_error_message));
                }
            }
        });
    }

    @Override
    public void loadLocalAddresses(AddressParam param) {
        // Both param and its getUserInfoCallback are dereferenced without a check, so callers must
        // supply them non-null.
        RpcCommon rpcCommon = this.model.queryLocalAddresses(param.getUserInfoCallback.getUserInfo());
        this.view.showAddresses(rpcCommon == null ? null : rpcCommon.commonAddresses);
    }

    @Override
    public void updateAddress(AddressParam param, String addresses) {
        // A null param is ignored entirely: no dialog, no model call, no view change.
        if (param != null) {
            this.view.showProgressDialog(true);
            this.model.updateAddress(param, addresses, new RpcCallback<RpcCommon>() {
                @Override
                public void onSuccess(RpcCommon successResult) {
                    AddressPresenterImpl.this.view.dismissProgressDialog();
                    // Content is shown even when successResult is null, in which case
                    // showAddresses receives null.
                    AddressPresenterImpl.this.view.showContentView();
                    AddressPresenterImpl.this.view.showAddresses(successResult == null ? null : successResult.commonAddresses);
                }

                @Override
                public void onFailure(IOException e) {
                    AddressPresenterImpl.this.view.dismissProgressDialog();
                    if (NetErrorUtil.isNetError(e)) {
                        AddressPresenterImpl.this.view.showToastError(AddressPresenterImpl.this.view.getString(R.string.poi_one_address_error_net));
                    } else {
                        AddressPresenterImpl.this.view.showToastError(AddressPresenterImpl.this.view.getString(R.string.poi_one_address_error_message));
                    }
                }
            });
        }
    }

    @Override
    public void setHomeCompanySwitch(AddressParam param, final boolean isOpen) {
        if (param != null) {
            this.view.showProgressDialog(true);
            this.model.setHomeCompany(param, isOpen, new RpcCallback<HttpResultBase>() {
                @Override
                public void onSuccess(HttpResultBase successResult) {
                    AddressPresenterImpl.this.view.dismissProgressDialog();
                    // Success needs a non-null body with errno 0; errno 1, for example, falls
                    // through to the failure toast.
                    if (successResult != null && successResult.errno == 0) {
                        AddressPresenterImpl.this.view.setHomeCompanySwitch(isOpen);
                        return;
                    }
                    AddressPresenterImpl.this.view.showToastError(AddressPresenterImpl.this.view.getString(R.string.backup_server_home_company_fail));
                    // A rejected change (or a null body) sets the switch to the opposite of the
                    // requested state.
                    AddressPresenterImpl.this.view.setHomeCompanySwitch(!isOpen);
                }

                @Override
                public void onFailure(IOException e) {
                    // Transport failures take the same path as a rejected response, with no
                    // network-error distinction in the toast.
                    AddressPresenterImpl.this.view.dismissProgressDialog();
                    AddressPresenterImpl.this.view.showToastError(AddressPresenterImpl.this.view.getString(R.string.backup_server_home_company_fail));
                    AddressPresenterImpl.this.view.setHomeCompanySwitch(!isOpen);
                }
            });
        }
    }
}
