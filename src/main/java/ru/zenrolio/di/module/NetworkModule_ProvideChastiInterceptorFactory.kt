/*
 * Builds a HeadersInterceptor for the dependency graph from three injected dependencies: a
 * Context, the device-info local storage and an AuthProvider. The factory keeps no cache, so every
 * get call resolves all three providers and constructs a new interceptor.
 */
package ru.zenrolio.di.module

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorage
import ru.zenrolio.data.remote.interceptor.HeadersInterceptor

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideChastiInterceptorFactory(
  val module: NetworkModule,
  contextProvider: dagger.internal.Provider<Context>,
  deviceInfoStorageProvider: dagger.internal.Provider<DeviceInfoLocalStorage>,
  authProviderProvider: dagger.internal.Provider<AuthProvider>
) : Factory<HeadersInterceptor> {
  /**
   * Each constructor parameter is stored under its javax.inject.Provider supertype, so get only
   * ever calls Provider.get on it.
   */
  val contextProvider: Provider<Context> = contextProvider
  val deviceInfoStorageProvider: Provider<DeviceInfoLocalStorage> = deviceInfoStorageProvider
  val authProviderProvider: Provider<AuthProvider> = authProviderProvider

  /**
   * Arguments are resolved in constructor order (context, then device-info storage, then auth
   * provider) and passed straight to the HeadersInterceptor constructor.
   */
  override fun `get`(): HeadersInterceptor {
    return HeadersInterceptor(contextProvider.get(), deviceInfoStorageProvider.get(),
        authProviderProvider.get())
  }
}
