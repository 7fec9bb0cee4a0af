/*
 * Builds SubscriptionsViewModelFactory for Dagger. create stores a provider of the ViewModel map,
 * and get resolves that map and calls the constructor through newInstance.
 */
package ru.zenrolio.subscriptions.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "UNCHECKED_CAST"]
)
class SubscriptionsViewModelFactory_Factory(private val
    creatorsProvider: Provider<Map<Class<out ViewModel?>, Provider<ViewModel>>>) :
    Factory<SubscriptionsViewModelFactory> {
  /**
   * The map is read on every get call, so each call yields a new factory built around the map's
   * current entries.
   */
  override fun get(): SubscriptionsViewModelFactory = newInstance(creatorsProvider.get())

  companion object {
    @JvmStatic
    fun create(creatorsProvider: Provider<Map<Class<out ViewModel?>, Provider<ViewModel>>>):
        SubscriptionsViewModelFactory_Factory = SubscriptionsViewModelFactory_Factory(creatorsProvider)

    // Public static constructor path for callers that already hold the map. It performs no null
    // check because the constructor cannot return null.
    @JvmStatic
    fun newInstance(creators: Map<Class<out ViewModel?>, Provider<ViewModel>>): SubscriptionsViewModelFactory =
        SubscriptionsViewModelFactory(creators)
  }
}
