/*
 * Supplies the test socket Request by fetching Configuration from its provider and asking the
 * module to build a request on its socket URL.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import okhttp3.Request

import ru.cylevik.chat.configuration.Configuration

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideTestRequestFactory(
  module: NetworkModule,
  configurationProvider: Provider<Configuration>
) : Factory<Request> {
  private val module: NetworkModule = module

  private val configurationProvider: Provider<Configuration> = configurationProvider

  override fun get(): Request {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // binding fails here rather than later in a caller.
    return Preconditions.checkNotNullFromProvides(module.provideTestRequest(configurationProvider.get()))
  }
}
