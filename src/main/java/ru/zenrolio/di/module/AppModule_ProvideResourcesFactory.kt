/*
 * Fetches a Context from its provider on each get() and returns the module's result, which is that
 * context's resources. No value is held between calls.
 */
package ru.zenrolio.di.module

import android.content.Context
import android.content.res.Resources
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideResourcesFactory(
  private val module: AppModule,
  private val contextProvider: Provider<Context>,
) : Factory<Resources> {
  override fun `get`(): Resources =
    module.provideResources(contextProvider.get())
}
