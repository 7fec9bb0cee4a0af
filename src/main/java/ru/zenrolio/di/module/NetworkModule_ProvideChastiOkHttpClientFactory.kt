/*
 * Assembles the OkHttpClient that carries the header, logging, metrics, network-error and timeout
 * interceptors. get first resolves the four injected interceptors. It then configures a builder
 * with equal connect, read and write timeouts and adds the interceptors in a fixed order. OkHttp
 * runs application interceptors in the order they are added. A request therefore passes the
 * timeout interceptor first and the network-error interceptor last, and the response travels back
 * through them in reverse.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.zenrolio.data.remote.interceptor.HeadersInterceptor
import ru.zenrolio.data.remote.interceptor.MetricsInterceptor
import ru.zenrolio.network.core.TimeoutInterceptor

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideChastiOkHttpClientFactory(
  val module: NetworkModule,
  headersInterceptorProvider: dagger.internal.Provider<HeadersInterceptor>,
  networkErrorInterceptorProvider: dagger.internal.Provider<NetworkErrorInterceptor>,
  metricsInterceptorProvider: NetworkModule_ProvideMetricsInterceptorFactory,
  timeoutInterceptorProvider: NetworkModule_ProvideTimeoutInterceptorFactory
) : Factory<OkHttpClient> {
  val headersInterceptorProvider: Provider<HeadersInterceptor> = headersInterceptorProvider
  val networkErrorInterceptorProvider: Provider<NetworkErrorInterceptor> = networkErrorInterceptorProvider
  /**
   * The metrics argument arrives as the concrete metrics factory, which is itself a Factory and so
   * can be stored as a Provider of MetricsInterceptor.
   */
  val metricsInterceptorProvider: Provider<MetricsInterceptor> = metricsInterceptorProvider
  val timeoutInterceptorProvider: Provider<TimeoutInterceptor> = timeoutInterceptorProvider

  override fun `get`(): OkHttpClient {
    val headersInterceptor = headersInterceptorProvider.get()
    val networkErrorInterceptor = networkErrorInterceptorProvider.get()
    val metricsInterceptor = metricsInterceptorProvider.get()
    val timeoutInterceptor = timeoutInterceptorProvider.get()
    val builder = OkHttpClient.Builder()
    // With MILLISECONDS, each 30000L below is 30 seconds; changing the unit without changing the
    // numbers would scale all three timeouts.
    val unit = TimeUnit.MILLISECONDS
    builder.connectTimeout(30000L, unit)
    builder.readTimeout(30000L, unit)
    builder.writeTimeout(30000L, unit)
    // Added first, so it sees each request before headers are attached and each response after
    // every later interceptor has handled it.
    builder.addInterceptor(timeoutInterceptor)
    builder.addInterceptor(headersInterceptor)
    // Level NONE makes this logger pass calls through without writing anything; raising the level
    // would log traffic after headers are added but before metrics and error handling.
    builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
    builder.addInterceptor(metricsInterceptor)
    builder.addInterceptor(networkErrorInterceptor)
    // checkNotNullFromProvides throws if build returns null, which keeps the non-null contract of
    // a provides method.
    return Preconditions.checkNotNullFromProvides(builder.build())
  }
}
