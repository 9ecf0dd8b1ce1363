/*
 * Several singleton loggers, all writing through Android's Log: Logger at debug or info under the
 * tag "Logger" unless a tag is given, LogService and BusinessLogger at info under their own names,
 * BusinessLog at debug or error, and LogManager at info with the caller's tag.
 */
package com.didi.sdk.business.api

import android.util.Log

/** General SDK log. */
object Logger {
    @JvmStatic
    fun getInstance(): Logger = this

    fun log(msg: String) {
        Log.d("Logger", msg)
    }

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun info(msg: String) {
        Log.i("Logger", msg)
    }
}

/** Service-level log. */
object LogService {
    @JvmStatic
    fun getInstance(): LogService = this

    fun log(msg: String) {
        Log.i("LogService", msg)
    }
}

/** Business-flow log. */
object BusinessLogger {
    @JvmStatic
    fun getInstance(): BusinessLogger = this

    fun log(tag: String, msg: String) {
        // The Log tag is fixed here, so the caller's tag is put in front of the message.
        Log.i("BusinessLogger", "$tag $msg")
    }
}

/** Business log with levels. */
object BusinessLog {
    @JvmStatic
    fun getInstance(): BusinessLog = this

    fun debug(msg: String) {
        Log.d("BusinessLog", msg)
    }

    fun error(tag: String, msg: String, t: Throwable?) {
        Log.e(tag, msg, t)
    }
}

/** Leveled log manager. */
object LogManager {
    @JvmStatic
    fun getInstance(): LogManager = this

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
