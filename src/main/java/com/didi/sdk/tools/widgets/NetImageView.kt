/*
 * The picture is fetched and decoded on an OkHttp thread and then posted to the main thread, where
 * currentUrl filters out stale replies.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** An ImageView that loads its picture from a URL; only the latest URL's picture is shown. */
class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private var currentUrl: String? = null

    fun loadImage(url: String?) {
        currentUrl = url
        // Clearing first means an empty or malformed URL leaves the view blank.
        setImageDrawable(null)
        if (url.isNullOrEmpty()) return
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // use closes the response. A body that cannot be decoded gives a null bitmap, and
                // the view stays empty.
                val bitmap: Bitmap? = response.use { r -> r.body()?.byteStream()?.let { BitmapFactory.decodeStream(it) } }
                // If loadImage was called again with another URL in the meantime, this bitmap is
                // dropped.
                if (bitmap != null) main.post { if (currentUrl == url) setImageBitmap(bitmap) }
            }
        })
    }

    private companion object {
        val client = OkHttpClient()
        val main = Handler(Looper.getMainLooper())
    }
}
