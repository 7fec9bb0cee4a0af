/*
 * Provides the ScanProvider by passing the AppComponent to ScanComponentHolder.getOrCreate and
 * reading the scanProvider property of the result.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.di.AppComponent
import ru.zenrolio.scan.api.ScanProvider
import ru.zenrolio.scan.impl.di.ScanComponentHolder

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScanDepsModule_Companion_ProvideScanProviderFactory(
  appComponentProvider: dagger.internal.Provider<AppComponent>,
) : Factory<ScanProvider> {
  val appComponentProvider: Provider<AppComponent> = appComponentProvider

  /**
   * Whether the scan component is created or reused is decided by getOrCreate. A null provider
   * fails checkNotNullFromProvides.
   */
  override fun get(): ScanProvider {
    return Preconditions.checkNotNullFromProvides(
        ScanComponentHolder.getOrCreate(appComponentProvider.get()).scanProvider)
  }
}
