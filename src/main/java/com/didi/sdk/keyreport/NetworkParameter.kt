/*
 * Factory for the key-report Retrofit services. The three public entry points share one builder,
 * which makes a new OkHttp client and a new Retrofit instance on every call.
 */
package com.didi.sdk.keyreport

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Builds the key-report API clients: Retrofit over OkHttp, each request carrying the app's package and version. */
object NetworkParameter {

    fun <T> createVoteApi(context: Context, clazz: Class<T>, baseUrl: String): T = create(context, clazz, baseUrl)

    fun <T> createUserParticipationApi(context: Context, clazz: Class<T>, baseUrl: String): T = create(context, clazz, baseUrl)

    fun <T> createCarCircleApi(context: Context, clazz: Class<T>, baseUrl: String): T = create(context, clazz, baseUrl)

    private fun <T> create(context: Context, clazz: Class<T>, baseUrl: String): T {
        // Keeps the application context in the interceptor rather than an activity. Falls back to
        // the given context if that is null.
        val app = context.applicationContext ?: context
        // If the lookup fails, versionName stays null and is sent as an empty value.
        val versionName = try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        // Every request gets package and version_name appended as query parameters, for example
        // ?package=com.example.app&version_name=1.2.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val url = request.url().newBuilder()
                .addQueryParameter("package", app.packageName)
                .addQueryParameter("version_name", versionName ?: "")
                .build()
            chain.proceed(request.newBuilder().url(url).build())
        }.build()
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash.
        return Retrofit.Builder().baseUrl(baseUrl).client(client).build().create(clazz)
    }
}
