/*
 * Assembles the Retrofit client from the injected OkHttpClient, BaseUrl and lenient Gson.
 */
package ru.zenrolio.historyOperations.impl.di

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
class HistoryOperationsModule_Companion_ProvideRetrofitFactory(
  private val httpClientProvider: Provider<OkHttpClient>,
  private val baseUrlProvider: Provider<BaseUrl>,
  private val gsonProvider: Provider<Gson>,
) : Factory<Retrofit> {
  override fun get(): Retrofit {
    val httpClient = httpClientProvider.get()
    val baseUrl = baseUrlProvider.get()
    val gson = gsonProvider.get()
    // Retrofit.Builder.baseUrl throws IllegalArgumentException for an unparsable URL, and also for
    // one whose path does not end in a slash. The Gson converter handles request and response
    // bodies, and OkHttp carries the calls.
    return Retrofit.Builder()
        .baseUrl(baseUrl.url)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(httpClient)
        .build()
  }
}
