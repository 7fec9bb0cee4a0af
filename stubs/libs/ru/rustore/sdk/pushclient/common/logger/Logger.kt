// Stand-in for the RuStore push SDK's logger: writes to logcat.
package ru.rustore.sdk.pushclient.common.logger

import android.util.Log

interface Logger {
    fun info(message: String) = Unit
}

class DefaultLogger(private val tag: String = "RuStorePush") : Logger {
    override fun info(message: String) {
        Log.i(tag, message)
    }
}
