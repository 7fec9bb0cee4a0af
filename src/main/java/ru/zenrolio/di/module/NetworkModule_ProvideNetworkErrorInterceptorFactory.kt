/*
 * Creates the NetworkErrorInterceptor that the OkHttp client factory adds last, handing it the
 * Gson instance resolved from the graph.
 */
package ru.zenrolio.di.module

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideNetworkErrorInterceptorFactory(
  val module: NetworkModule,
  gsonProvider: dagger.internal.Provider<Gson>
) : Factory<NetworkErrorInterceptor> {
  val gsonProvider: Provider<Gson> = gsonProvider

  override fun `get`(): NetworkErrorInterceptor {
    // NetworkErrorInterceptor is in this same package, so it needs no import. A fresh instance is
    // built on each get.
    return NetworkErrorInterceptor(gsonProvider.get())
  }
}
