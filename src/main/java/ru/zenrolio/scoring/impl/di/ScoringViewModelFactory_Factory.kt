/*
 * Dagger factory for ScoringViewModelFactory: each get() resolves the multibound map from
 * ViewModel class to provider and passes it to a new ScoringViewModelFactory.
 */
package ru.zenrolio.scoring.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.MapProviderFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScoringViewModelFactory_Factory(
  private val creatorsProvider: MapProviderFactory<Class<out ViewModel>, ViewModel>
) : Factory<ScoringViewModelFactory> {
  override fun `get`(): ScoringViewModelFactory {
    val creators = creatorsProvider.get()
    return ScoringViewModelFactory(creators)
  }
}
