/*
 * Callbacks for a selected RpcPoi, which may be null, with an isRec flag, and for map entrance
 * clicks named by a string.
 */
package com.sdk.address.waypointV6.widget

import com.sdk.poibase.model.RpcPoi

interface OnAddressSelectedListener {

    /**
     * 选择地址回调
     * @param address 地址
     */
    fun onAddressSelected(address: RpcPoi?, isRec: Boolean)

    fun onMapSelectEntranceClick(entranceType:String)

}
