/*
 * Provides the OrdersProvider by asking OrdersComponentHolder for a component built from the
 * AppComponent, then reading its provider.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.di.AppComponent
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.orders.impl.di.OrdersComponentHolder

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OrdersDepsModule_Companion_ProvideOrdersProviderFactory(
  appComponentProvider: dagger.internal.Provider<AppComponent>
) : Factory<OrdersProvider> {
  val appComponentProvider: Provider<AppComponent> = appComponentProvider

  /**
   * Whether the orders component is created or reused is up to OrdersComponentHolder.getComponent.
   * A null result fails checkNotNullFromProvides.
   */
  override fun `get`(): OrdersProvider {
    return Preconditions.checkNotNullFromProvides(
        OrdersComponentHolder.getComponent(appComponentProvider.get()).getOrdersProvider())
  }
}
