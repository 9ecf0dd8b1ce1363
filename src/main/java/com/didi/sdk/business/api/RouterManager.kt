/*
 * One shared Router starts activities by class name from the app context and adds
 * FLAG_ACTIVITY_NEW_TASK, since that context is not an Activity.
 */
package com.didi.sdk.business.api

import android.content.Intent

/** Opens pages; the initial route is the one the host sets, else the app's launcher activity. */
object RouterManager {
    @JvmStatic
    fun getInstance(): RouterManager = this

    private val router = Router()

    @Volatile
    var initialRoute: RouteConfig.Route? = null

    fun getRouter(): Router = router

    class Router {
        /** Opens the initial route. */
        fun navigate(callback: RouteConfig.Route.Callback?) {
            val context = ContextProviderService.appContext
            // Without a set route this falls back to the launcher activity's class; with neither,
            // onLost gets null and nothing starts.
            val route = initialRoute
                ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
                    ?.component?.className?.let { RouteConfig.Route(it) }
            if (route == null) {
                callback?.onLost(null)
                return
            }
            navigate(route)
            // onArrival runs right after the start request, not when the page appears.
            callback?.onArrival(route)
        }

        fun navigate(route: RouteConfig.Route) {
            val context = ContextProviderService.appContext
            context.startActivity(
                Intent().setClassName(context, route.target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
