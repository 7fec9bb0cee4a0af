/*
 * Supplies IamTokenInterceptor by fetching ChatSpLocalStorage from its provider and handing it to
 * the module's provideIamTokenIntereceptor method. That method wraps the storage in a new
 * interceptor.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.data.local.sp.ChatSpLocalStorage
import ru.cylevik.chat.data.remote.interceptor.IamTokenInterceptor

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideIamTokenIntereceptorFactory(
  module: NetworkModule,
  storageProvider: Provider<ChatSpLocalStorage>
) : Factory<IamTokenInterceptor> {
  private val module: NetworkModule = module

  private val storageProvider: Provider<ChatSpLocalStorage> = storageProvider

  /**
   * Storage is fetched per call and passed straight through, and the module's result is returned
   * without the null check the test request factory applies.
   */
  override fun get(): IamTokenInterceptor {
    return module.provideIamTokenIntereceptor(storageProvider.get())
  }
}
