/*
 * Reads a Context from its provider and calls provideApkUpdater with it. Each get() therefore
 * repeats ApkUpdater.init before returning the updater.
 */
package ru.zenrolio.di.module

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.cylevik.updater.base.UpdateManager

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AutoUpdateModule_Companion_ProvideApkUpdaterFactory(
  private val contextProvider: Provider<Context>,
) : Factory<UpdateManager> {
  override fun `get`(): UpdateManager =
    AutoUpdateModule.provideApkUpdater(contextProvider.get())
}
