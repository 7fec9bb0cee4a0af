/*
 * Dagger factory that assembles the Retrofit instance for config requests from an OkHttpClient, a
 * BaseUrl and a Gson, each taken from its provider. The Retrofit instance it returns is what the
 * ConfigApi factory uses to create the API interface.
 */
package ru.zenrolio.config.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.network.core.BaseUrl

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class ConfigModule_Companion_ProvideRetrofitFactory : Factory<Retrofit> {
  public val httpClientProvider: Provider<OkHttpClient>

  public val baseUrlProvider: Provider<BaseUrl>

  public val gsonProvider: Provider<Gson>

  public constructor(
    httpClientProvider: dagger.internal.Provider<OkHttpClient>,
    baseUrlProvider: dagger.internal.Provider<BaseUrl>,
    gsonProvider: dagger.internal.Provider<Gson>,
  ) {
    this.httpClientProvider = httpClientProvider
    this.baseUrlProvider = baseUrlProvider
    this.gsonProvider = gsonProvider
  }

  override public fun `get`(): Retrofit {
    val httpClient = httpClientProvider.get()
    val baseUrl = baseUrlProvider.get()
    val gson = gsonProvider.get()
    // Retrofit rejects a base URL string that is not a valid HTTP URL or whose path does not end
    // in a slash.
    return Retrofit.Builder()
      .baseUrl(baseUrl.baseUrl)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .client(httpClient)
      .build()
  }
}
