package ru.zenrolio.localization.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.di.core.Deps
import ru.zenrolio.network.core.BaseUrl

/**
 * Supplies the base URL, HTTP client and Context for localization.
 */
interface LocalizationDeps : Deps {

    val baseUrl: BaseUrl

    val okHttpClient: OkHttpClient

    val context: Context

}
