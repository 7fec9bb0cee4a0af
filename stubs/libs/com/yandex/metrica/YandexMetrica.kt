// Stand-in for the AppMetrica SDK (com.yandex.android:mobmetricalib, not used here): only the members
// the app calls. Events go to the device log, as there is no analytics service to send them to.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import android.util.Log

object YandexMetrica {
    /**
     * Does nothing here, where AppMetrica starts reporting with this config.
     */
    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
    }

    @JvmStatic
    fun setUserProfileID(profileId: String?) {
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        Log.d("AppMetrica", "$eventName $attributes")
    }

    @JvmStatic
    fun reportError(message: String, error: Throwable?) {
        Log.d("AppMetrica", message, error)
    }
}

class YandexMetricaConfig private constructor(val apiKey: String, val appVersion: String?) {

    class Builder internal constructor(private val apiKey: String) {
        private var appVersion: String? = null

        fun withAppVersion(version: String): Builder = apply { appVersion = version }

        /**
         * The flag is dropped here, unlike AppMetrica, which sets crash reporting by it.
         */
        fun withCrashReporting(enabled: Boolean): Builder = this

        fun withNativeCrashReporting(enabled: Boolean): Builder = this

        fun build(): YandexMetricaConfig = YandexMetricaConfig(apiKey, appVersion)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String): Builder = Builder(apiKey)
    }
}
