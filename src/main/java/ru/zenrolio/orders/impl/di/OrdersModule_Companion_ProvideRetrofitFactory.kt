/*
 * Builds the Retrofit instance behind OrdersApi from the injected OkHttpClient, BaseUrl and Gson.
 * Responses are parsed by a converter built on that Gson, and requests go through the given
 * client, so its interceptors and timeouts apply.
 */
package ru.zenrolio.orders.impl.di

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
internal class OrdersModule_Companion_ProvideRetrofitFactory(
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val baseUrlProvider: Provider<BaseUrl>,
  private val gsonProvider: Provider<Gson>,
) : Factory<Retrofit> {
  override fun `get`(): Retrofit {
    val httpClient = okHttpClientProvider.get()
    val baseUrl = baseUrlProvider.get()
    val gson = gsonProvider.get()
    // Retrofit.Builder.baseUrl throws IllegalArgumentException if the url string cannot be parsed,
    // or if it has path segments but does not end in a slash.
    return Retrofit.Builder()
        .baseUrl(baseUrl.url)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(httpClient)
        .build()
  }
}
