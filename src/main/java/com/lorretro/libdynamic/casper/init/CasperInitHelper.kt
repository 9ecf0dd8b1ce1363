/*
 * Sets up the Casper engine at startup. `init` builds the engine config from the supplied
 * KfDynamicConfig, registers Hummer components and four protocol implementations, and then starts
 * a cache preload on the main dispatcher. When the config carries an application, it also listens
 * for activity-stack changes.
 */
package com.lorretro.libdynamic.casper.init

import android.util.SparseArray
import com.didi.casper.core.base.protocol.CABaseProtocol
import com.didi.casper.core.base.protocol.CAConfigProtocol
import com.didi.casper.core.fragment.CAFragmentProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.casper.KfCasperNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CasperInitHelper {

    @JvmStatic
    fun init(config: KfDynamicConfig) {
        // A null casperConfig or appId falls back to an empty app id.
        val casper = com.didi.casper.core.engine.CasperEngine
        // Casper 初始化
        casper.init(com.didi.casper.core.config.CasperInitConfig(config.application, com.didi.casper.core.config.CasperAppConfig(casperAppId = config.casperConfig?.appId ?: "")))
        // Hummer 组件注册
        com.didi.casper.hummermodule.CasperHummerModule().register()
        // 接口注册
        casper.registerService(com.lorretro.libdynamic.casper.KfCasperBaseProtocol(config), CABaseProtocol::class.java)
        // Each implementation is registered under its protocol interface class, so the engine's
        // lookups by that interface reach these instances.
        casper.registerService(KfCasperNetwork(), com.didi.casper.core.network.protocol.CANetworkProtocol::class.java)
        casper.registerService(com.lorretro.libdynamic.casper.KfCasperFragment(), CAFragmentProtocol::class.java)
        casper.registerService(com.lorretro.libdynamic.casper.KfCasperConfigProtocol(config), CAConfigProtocol::class.java)
        // 内存预加载
        GlobalScope.launch(Dispatchers.Main) {
            // This runs in GlobalScope, so init returns before the preload completes and nothing
            // here cancels it.
            com.didi.casper.core.loader.cache.CasperCacheLoader.preloadCache()
        }

        // 监听 Activity 变化
        val application = config.application
        // Without an application, no activity-change listener is registered.
        if (application != null) {
            com.lorretro.libdynamic.monitor.ActivityStackMonitor.instance.register(application, object : com.lorretro.libdynamic.monitor.ActivityChangeListener {
                override fun onActivityChanged(stack: SparseArray<String>, isForeground: Boolean) {
                    // Going to the background launches a main-thread coroutine with no body, and
                    // foreground changes do nothing.
                    if (!isForeground) {
                        GlobalScope.launch(Dispatchers.Main) {
                            // 空任务
                        }
                    }
                }
            })
        }
    }

    /**
     * 卡片预览下载
     */
    private fun casperCardsPreviewDownload() {
        GlobalScope.launch(Dispatchers.Main) {
            // The request model is created inside the lambda passed to the downloader rather than
            // beforehand.
            com.didi.casper.core.business.CAPreviewDownloader.downloadCards {
                com.didi.casper.core.business.CACasperPreviewRequestModel()
            }
        }
    }
}
