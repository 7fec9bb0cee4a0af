/*
 * Creates HistoryOperationsViewModelFactory from the Dagger map of ViewModel classes to their
 * providers.
 */
package ru.zenrolio.historyOperations.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.MapProviderFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HistoryOperationsViewModelFactory_Factory(
  private val creatorsProvider: MapProviderFactory<Class<out ViewModel>, ViewModel>,
) : Factory<HistoryOperationsViewModelFactory> {
  /**
   * Each call reads the map afresh and builds a new factory around it.
   */
  override fun get(): HistoryOperationsViewModelFactory =
      HistoryOperationsViewModelFactory(creatorsProvider.get())
}
