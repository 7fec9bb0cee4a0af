/*
 * Supplies the test-qualified Retrofit by pulling an OkHttpClient and a Configuration from their
 * providers and passing both to the module's builder method. That method assembles a lenient Gson
 * Retrofit.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import ru.cylevik.chat.configuration.Configuration

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideTestChatRetrofitBuilderFactory(
  module: NetworkModule,
  okHttpClientProvider: NetworkModule_ProvideOkHttpClientFactory,
  configurationProvider: Provider<Configuration>
) : Factory<Retrofit> {
  private val module: NetworkModule = module

  private val okHttpClientProvider: Provider<OkHttpClient> = okHttpClientProvider

  private val configurationProvider: Provider<Configuration> = configurationProvider

  /**
   * Arguments go in the module method's order, client then configuration. The configuration comes
   * from the graph, not from the module's own constructor property.
   */
  override fun get(): Retrofit {
    return module.provideTestChatRetrofitBuilder(okHttpClientProvider.get(), configurationProvider.get())
  }
}
