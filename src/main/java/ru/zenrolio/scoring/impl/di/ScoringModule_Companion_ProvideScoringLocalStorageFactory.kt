/*
 * Hands ScoringLocalStorage to Dagger by calling ScoringModule.provideScoringLocalStorage. It
 * reads its Context provider each time get runs.
 */
package ru.zenrolio.scoring.impl.di

import android.content.Context

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import ru.zenrolio.scoring.impl.data.local.ScoringLocalStorage

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScoringModule_Companion_ProvideScoringLocalStorageFactory(
  private val contextProvider: Provider<Context>
) : Factory<ScoringLocalStorage> {
  /**
   * Every call creates a new ScoringLocalStorageImpl from the Context that was just fetched, and
   * nothing is cached here.
   */
  override fun `get`(): ScoringLocalStorage {
    val context: Context = contextProvider.get()

    return instance(context)
  }

  companion object {
    @JvmStatic
    fun create(contextProvider: Provider<Context>):
        ScoringModule_Companion_ProvideScoringLocalStorageFactory =
        ScoringModule_Companion_ProvideScoringLocalStorageFactory(contextProvider)

    /**
     * Lets a caller that already holds a Context build the storage directly, without the provider.
     */
    @JvmStatic
    fun instance(context: Context): ScoringLocalStorage =
        ScoringModule.provideScoringLocalStorage(context)
  }
}
