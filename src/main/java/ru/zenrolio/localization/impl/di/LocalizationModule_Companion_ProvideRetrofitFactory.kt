/*
 * Assembles Retrofit from three providers: an OkHttpClient, a BaseUrl and a Gson. Each get
 * resolves all three and passes them to LocalizationModule.provideRetrofit, which sets the base
 * URL, a Gson converter and the client.
 */
package ru.zenrolio.localization.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.zenrolio.network.core.BaseUrl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LocalizationModule_Companion_ProvideRetrofitFactory(
  private val client: Provider<OkHttpClient>,
  private val baseUrl: Provider<BaseUrl>,
  private val gson: Provider<Gson>,
) : Factory<Retrofit> {
  /**
   * The providers are read in order: client, base URL, then Gson. Each read may build its object
   * if nothing upstream caches it.
   */
  override fun `get`(): Retrofit = provideRetrofit(client.get(), baseUrl.get(), gson.get())

  public companion object {
    @JvmStatic
    public fun create(client: Provider<OkHttpClient>, baseUrl: Provider<BaseUrl>,
        gson: Provider<Gson>): LocalizationModule_Companion_ProvideRetrofitFactory =
        LocalizationModule_Companion_ProvideRetrofitFactory(client, baseUrl, gson)

    @JvmStatic
    public fun provideRetrofit(client: OkHttpClient, baseUrl: BaseUrl, gson: Gson): Retrofit =
        Preconditions.checkNotNullFromProvides(LocalizationModule.provideRetrofit(client, baseUrl,
        gson))
  }
}
