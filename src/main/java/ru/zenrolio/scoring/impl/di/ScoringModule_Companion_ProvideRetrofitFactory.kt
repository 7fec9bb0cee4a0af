/*
 * Hands Retrofit to Dagger by calling ScoringModule.provideRetrofit. It holds providers for the
 * client, the base URL and Gson, and it resolves them only when get runs.
 */
package ru.zenrolio.scoring.impl.di

import com.google.gson.Gson

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import ru.zenrolio.network.core.BaseUrl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScoringModule_Companion_ProvideRetrofitFactory(
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val baseUrlProvider: Provider<BaseUrl>,
  private val gsonProvider: Provider<Gson>
) : Factory<Retrofit> {
  /**
   * Every call fetches the client, then the base URL, then Gson, and builds a new Retrofit. Any
   * single-instance behavior comes from outside this class.
   */
  override fun `get`(): Retrofit {
    val okHttpClient: OkHttpClient = okHttpClientProvider.get()

    val baseUrl: BaseUrl = baseUrlProvider.get()

    val gson: Gson = gsonProvider.get()

    return instance(okHttpClient, baseUrl, gson)
  }

  companion object {
    @JvmStatic
    fun create(okHttpClientProvider: Provider<OkHttpClient>, baseUrlProvider: Provider<BaseUrl>,
        gsonProvider: Provider<Gson>): ScoringModule_Companion_ProvideRetrofitFactory =
        ScoringModule_Companion_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider,
        gsonProvider)

    /**
     * Takes values that are already resolved, so callers holding all three can build Retrofit
     * without going through the providers.
     */
    @JvmStatic
    fun instance(
      okHttpClient: OkHttpClient,
      baseUrl: BaseUrl,
      gson: Gson
    ): Retrofit = ScoringModule.provideRetrofit(okHttpClient, baseUrl, gson)
  }
}
