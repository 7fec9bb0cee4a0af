/*
 * Declares what the localization module needs from outside: a server base URL, an OkHttp client
 * and an Android context.
 */
package ru.zenrolio.localization.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.di.core.Deps
import ru.zenrolio.network.core.BaseUrl

interface LocalizationDeps : Deps {

    fun getBaseUrl(): BaseUrl

    fun getOkHttpClient(): OkHttpClient

    fun getContext(): Context

}
