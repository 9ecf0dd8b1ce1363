/*
 * Holds the message-center setup passed to initialize and returns its parts through getters. The
 * tab cache and push listener registration are passed on to shared singletons. initialize has to
 * run first: until then the three handle getters return null and isNewVersion returns false.
 * isNewVersionApollo reads a remote toggle and ignores the config.
 */
package com.didi.sdk.business.core.msg

import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.push.BusinessServiceProxy
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.config.CacheManager
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.config.MsgCenter
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(MsgBusinessServiceProvider::class)
class MsgBusinessServiceProviderImpl : MsgBusinessServiceProvider {

    /**
     * Null until initialize runs, which isNewVersion turns into false.
     */
    private var newVersion: Boolean? = null
    private var online: Boolean? = null
    private var accessible: Boolean? = null

    /**
     * Copies the config's fields before MsgCenter is initialized with its context; a second call
     * replaces every stored handle.
     */
    override fun initialize(config: MsgCenterConfig) {
        newVersion = config.newVersion
        businessFunction = config.businessFunction
        msgData = config.msgData
        cardFactory = config.cardFactory
        MsgCenter.initialize(config.context)
    }

    /**
     * Null before initialize; getBusinessFunction returns it unchanged, so callers must handle
     * null.
     */
    private var businessFunction: IBusinessFunction? = null

    private var msgData: IMsgData? = null

    private var cardFactory: ICardFactory? = null

    override fun getBusinessFunction(): IBusinessFunction? {
        return businessFunction
    }

    override fun getMsgData(): IMsgData? {
        return msgData
    }

    override fun getCardFactory(): ICardFactory? {
        return cardFactory
    }

    override fun isNewVersion(): Boolean {
        return newVersion ?: false
    }

    /**
     * The cache lives in the CacheManager singleton, so it is shared beyond this provider
     * instance.
     */
    override fun getTabCache(): MutableList<PagerInfo.Tab> {
        return CacheManager.getInstance().tabCache
    }

    override fun setTabCache(tabs: MutableList<PagerInfo.Tab>?) {
        CacheManager.getInstance().setTabCache(tabs)
    }

    /**
     * Listeners are held by the BusinessServiceProxy singleton; unregister with the same instance
     * to remove one.
     */
    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        BusinessServiceProxy.getInstance().register(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        BusinessServiceProxy.getInstance().unregister(listener)
    }

    override fun isNewVersionApollo(): Boolean {
        // False if the toggle is missing or closed.
        return ToggleManager.getInstance().getToggle("hhdriver_swich_msgcenter_new")?.isOpen() ?: false
    }
}
