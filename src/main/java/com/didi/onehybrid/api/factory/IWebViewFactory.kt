/*
 * Declares how a caller gets a new IWebView bound to a given Context.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/**
 * WebView工厂接口
 */
interface IWebViewFactory {
    fun createWebView(context: Context): IWebView
}
