/*
 * Lists what the config module needs from its host: an Android context, a base URL and an OkHttp
 * client.
 */
package ru.zenrolio.config.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.di.core.Deps
import ru.zenrolio.network.core.BaseUrl

interface ConfigDeps : Deps {
    fun getContext(): Context
    fun baseUrl(): BaseUrl
    fun okHttpClient(): OkHttpClient
}
