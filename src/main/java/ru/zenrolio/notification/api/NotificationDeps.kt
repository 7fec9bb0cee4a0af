/*
 * Lists what the notification module needs from its host: a server base URL, an HTTP client, an
 * Android context and settings.
 */
package ru.zenrolio.notification.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.di.core.Deps
import ru.zenrolio.network.core.BaseUrl

interface NotificationDeps : Deps {

    fun getBaseUrl(): BaseUrl

    fun getOkHttpClient(): OkHttpClient

    fun getContext(): Context

    fun getSettings(): NotificationSettings
}
