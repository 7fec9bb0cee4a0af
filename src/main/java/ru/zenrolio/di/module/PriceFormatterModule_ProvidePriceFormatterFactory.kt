/*
 * Binds PriceFormatter to a PriceFormatterImpl built from the injected Context. The module
 * instance is stored but never used by get.
 */
package ru.zenrolio.di.module

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.formatter.PriceFormatterImpl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PriceFormatterModule_ProvidePriceFormatterFactory(
  val module: PriceFormatterModule,
  contextProvider: dagger.internal.Provider<Context>
) : Factory<PriceFormatter> {
  val contextProvider: Provider<Context> = contextProvider

  override fun `get`(): PriceFormatter {
    // A new PriceFormatterImpl is built on every call, with the Context resolved at that moment.
    return PriceFormatterImpl(contextProvider.get())
  }
}
