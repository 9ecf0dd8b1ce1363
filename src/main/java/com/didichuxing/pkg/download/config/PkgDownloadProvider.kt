/*
 * Declares, as an injectable module, what the host app must supply to the download code:
 * application, networking, logging, user identity, environment and update settings. Nullable
 * getters let the host leave optional values unset.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.inject.annotation.Module
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

// 框架内的组件依赖,由外部注入传入.
@Module
interface PkgDownloadProvider {

    fun getApplication(): Application
    fun getHttpAdapter(): IHttpAdapter?
    fun getCityId(): String?
    fun getToken(): String?
    fun getXenv(): String
    fun getLogger(): Logger

    fun getUpdateHost(): String?

    fun pollInterval(): Int?
}
