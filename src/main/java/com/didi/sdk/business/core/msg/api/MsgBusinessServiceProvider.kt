/*
 * Implementations are found at runtime: MsgCenterManager hands the host's config to initialize,
 * and MsgBoxActivity asks getMsgData for its loader.
 */
package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo

/** The message-centre back end, found through the SPI. */
interface MsgBusinessServiceProvider {
    fun initialize(config: MsgCenterConfig)
    fun getBusinessFunction(): IBusinessFunction?
    fun getMsgData(): IMsgData?
    fun getCardFactory(): ICardFactory?
    fun isNewVersion(): Boolean
    fun getTabCache(): MutableList<PagerInfo.Tab>
    fun setTabCache(tabs: MutableList<PagerInfo.Tab>?)
    /**
     * Both listener methods take a nullable listener of any push type, so implementations must
     * accept null.
     */
    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)
    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)
    fun isNewVersionApollo(): Boolean
}
