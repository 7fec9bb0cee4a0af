/*
 * Dagger Factory for InfoDescriptionViewModelFactory. get reads the creators map from its provider
 * and passes it to newInstance, so each call builds a new instance.
 */
package ru.zenrolio.info.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class InfoDescriptionViewModelFactory_Factory(
                  private val creatorsProvider: Provider<@JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>>) : Factory<InfoDescriptionViewModelFactory> {
  /**
   * The map is resolved again on each call, and nothing is cached here.
   */
  override fun `get`(): InfoDescriptionViewModelFactory = newInstance(creatorsProvider.get())

  companion object {
    // Takes a provider typed with MutableMap and casts it to the read-only Map type; erased
    // generics leave this cast unchecked at runtime.
    @JvmStatic
    fun create(creatorsProvider: Provider<MutableMap<Class<out ViewModel>, Provider<ViewModel>>>):
        InfoDescriptionViewModelFactory_Factory =
        InfoDescriptionViewModelFactory_Factory(creatorsProvider as
        Provider<@JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>>)

    // Calls the injected constructor directly, without needing any provider.
    @JvmStatic
    fun newInstance(creators: Map<Class<out ViewModel>, Provider<ViewModel>>):
        InfoDescriptionViewModelFactory = InfoDescriptionViewModelFactory(creators)
  }
}
