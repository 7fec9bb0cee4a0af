/*
 * Resolves the OkHttpClient, the BaseUrl and the Gson from their providers and hands them to
 * provideRetrofit. Each get() therefore assembles a new Retrofit around whatever those providers
 * return.
 */
package ru.zenrolio.di.module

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
class ChatModule_Companion_ProvideRetrofitFactory(
  private val clientProvider: Provider<OkHttpClient>,
  private val baseUrlProvider: Provider<BaseUrl>,
  private val gsonProvider: Provider<Gson>,
) : Factory<Retrofit> {
  override fun `get`(): Retrofit =
    ChatModule.provideRetrofit(clientProvider.get(), baseUrlProvider.get(), gsonProvider.get())
}
