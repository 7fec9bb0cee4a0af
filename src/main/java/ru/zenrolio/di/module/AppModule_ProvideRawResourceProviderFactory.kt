/*
 * Resolves Resources and then Gson from their providers on every get() and hands them to the
 * module method, which wraps them in a RawResourceProviderImpl. Nothing is cached here, so each
 * call yields a new provider object.
 */
package ru.zenrolio.di.module

import android.content.res.Resources
import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.raw.RawResourceProvider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideRawResourceProviderFactory(
  private val module: AppModule,
  private val resourcesProvider: Provider<Resources>,
  private val gsonProvider: Provider<Gson>,
) : Factory<RawResourceProvider> {
  override fun `get`(): RawResourceProvider =
    module.provideRawResourceProvider(resourcesProvider.get(), gsonProvider.get())
}
