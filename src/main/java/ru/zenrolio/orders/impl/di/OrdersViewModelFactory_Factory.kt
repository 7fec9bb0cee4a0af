/*
 * Builds OrdersViewModelFactory from a map that links ViewModel classes to their providers.
 */
package ru.zenrolio.orders.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.MapProviderFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class OrdersViewModelFactory_Factory(private val mapProviderFactory:
    MapProviderFactory<*, *>) : Factory<OrdersViewModelFactory> {
  /**
   * The map provider is typed with wildcards, so its result is cast to the map type the
   * constructor expects; each get builds a new OrdersViewModelFactory.
   */
  override fun `get`(): OrdersViewModelFactory =
      OrdersViewModelFactory(mapProviderFactory.get() as Map<Class<out ViewModel>, Provider<ViewModel>>)
}
