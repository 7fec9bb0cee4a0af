/*
 * Adapts SubscriptionsModule.provideRetrofit to Dagger's Factory interface. create stores the
 * providers for the OkHttpClient, BaseUrl and Gson. get resolves them and calls the static
 * provideRetrofit, which forwards to the module and rejects a null result.
 */
package ru.zenrolio.subscriptions.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.zenrolio.network.core.BaseUrl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "UNCHECKED_CAST"]
)
class SubscriptionsModule_Companion_ProvideRetrofitFactory(
  private val clientProvider: Provider<OkHttpClient>,
  private val baseUrlProvider: Provider<BaseUrl>,
  private val gsonProvider: Provider<Gson>
) : Factory<Retrofit> {
  /**
   * No caching happens here, so each get call builds a new Retrofit from whatever the three
   * providers return at that moment.
   */
  override fun get(): Retrofit = provideRetrofit(clientProvider.get(), baseUrlProvider.get(),
      gsonProvider.get())

  companion object {
    @JvmStatic
    fun create(
      clientProvider: Provider<OkHttpClient>,
      baseUrlProvider: Provider<BaseUrl>,
      gsonProvider: Provider<Gson>
    ): SubscriptionsModule_Companion_ProvideRetrofitFactory =
        SubscriptionsModule_Companion_ProvideRetrofitFactory(clientProvider, baseUrlProvider,
        gsonProvider)

    // Callable without a factory instance. The three values are passed through unchanged in the
    // order the module declares them.
    @JvmStatic
    fun provideRetrofit(
      client: OkHttpClient,
      baseUrl: BaseUrl,
      gson: Gson
    ): Retrofit = checkNotNullFromProvides(SubscriptionsModule.Companion.provideRetrofit(client,
        baseUrl, gson))
  }
}
