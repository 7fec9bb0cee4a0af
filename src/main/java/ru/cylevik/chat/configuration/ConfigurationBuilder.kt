/*
 * Fluent builder for Configuration: each with-call stores one value and returns the same builder.
 * build passes the current values to the internal constructor. Unset strings stay empty and the
 * logger stays null, since build does no checks; calling build twice gives two configurations with
 * the same values.
 */
package ru.cylevik.chat.configuration

import ru.cylevik.chat.shared.ChatLogger

class ConfigurationBuilder {
    private var serverUrl: String = ""
    private var socketUrl: String = ""
    private var uploadUrl: String = ""
    private var providerUid: String = ""
    private var appMarker: String = ""
    private var loggingEnabled: Boolean = false
    private var logger: ChatLogger? = null

    fun withServerUrl(serverUrl: String) = apply { this.serverUrl = serverUrl }

    fun withSocketUrl(socketUrl: String) = apply { this.socketUrl = socketUrl }

    fun withUploadUrl(uploadUrl: String) = apply { this.uploadUrl = uploadUrl }

    fun withProviderUid(providerUid: String) = apply { this.providerUid = providerUid }

    fun withAppMarker(appMarker: String) = apply { this.appMarker = appMarker }

    fun withLoggingEnabled(enabled: Boolean) = apply { this.loggingEnabled = enabled }

    fun withLogger(logger: ChatLogger) = apply { this.logger = logger }

    fun build() = Configuration(serverUrl, socketUrl, uploadUrl, providerUid, appMarker, loggingEnabled, logger)
}
