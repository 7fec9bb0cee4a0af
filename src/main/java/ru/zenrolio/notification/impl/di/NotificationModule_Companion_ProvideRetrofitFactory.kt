/*
 * Builds the Retrofit instance for the notification API from the injected OkHttpClient, BaseUrl
 * and Gson. NotificationApi is created from it, so all three shape every notification request.
 */
package ru.zenrolio.notification.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.network.core.BaseUrl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NotificationModule_Companion_ProvideRetrofitFactory(
  val httpClientProvider: Provider<OkHttpClient>,
  val baseUrlProvider: Provider<BaseUrl>,
  val gsonProvider: Provider<Gson>
) : Factory<Retrofit> {
  override fun get(): Retrofit {
    val httpClient = httpClientProvider.get()
    val baseUrl = baseUrlProvider.get()
    val gson = gsonProvider.get()
    // Retrofit.Builder throws IllegalArgumentException if the base URL string is invalid or has a
    // path without a trailing slash.
    return Retrofit.Builder()
        .baseUrl(baseUrl.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(httpClient)
        .build()
  }
}
