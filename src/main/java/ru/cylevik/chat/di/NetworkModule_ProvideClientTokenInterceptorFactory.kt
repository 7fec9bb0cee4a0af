/*
 * Supplies ChatInterceptor by fetching ChatSpLocalStorage from its provider and passing it to the
 * module's client token method. That method builds the interceptor directly around the storage.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.data.local.sp.ChatSpLocalStorage
import ru.cylevik.chat.data.remote.interceptor.ChatInterceptor

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideClientTokenInterceptorFactory(
  module: NetworkModule,
  storageProvider: Provider<ChatSpLocalStorage>
) : Factory<ChatInterceptor> {
  private val module: NetworkModule = module

  private val storageProvider: Provider<ChatSpLocalStorage> = storageProvider

  /**
   * Storage is fetched at call time, not at construction, so its provider needs to be ready only
   * when an interceptor is first requested.
   */
  override fun get(): ChatInterceptor {
    return module.provideClientTokenInterceptor(storageProvider.get())
  }
}
