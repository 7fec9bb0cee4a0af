/*
 * Creates an AppViewModelFactory from the map that a MapProviderFactory produces, with ViewModel
 * classes as keys and their providers as values. Each get() reads the map again and builds a new
 * factory.
 */
package ru.zenrolio.di.module

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.MapProviderFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppViewModelFactory_Factory(
  private val creatorsProvider: MapProviderFactory<Class<out ViewModel?>, ViewModel>,
) : Factory<AppViewModelFactory> {
  override fun `get`(): AppViewModelFactory =
    AppViewModelFactory(creatorsProvider.get())
}
