/*
 * Pulls Resources and then Context from their providers and passes them to the module method in
 * that order. The module swaps them for ResourcesProviderImpl, whose constructor takes the context
 * first. Each get() builds a new wrapper.
 */
package ru.zenrolio.di.module

import android.content.Context
import android.content.res.Resources
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.resources.ResourcesProvider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideResourcesWrapperProviderFactory(
  private val module: AppModule,
  private val resourcesProvider: Provider<Resources>,
  private val contextProvider: Provider<Context>,
) : Factory<ResourcesProvider> {
  override fun `get`(): ResourcesProvider =
    module.provideResourcesWrapperProvider(resourcesProvider.get(), contextProvider.get())
}
