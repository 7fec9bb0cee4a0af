/*
 * Provides the SubscriptionsProvider by passing the AppComponent to
 * SubscriptionsComponentHolder.getOrCreate and taking the provider from the component it returns.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.di.AppComponent
import ru.zenrolio.subscriptions.api.SubscriptionsProvider
import ru.zenrolio.subscriptions.impl.di.SubscriptionsComponentHolder

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SubscriptionsDepsModule_Companion_ProvideSubscriptionsProviderFactory(
  appComponentProvider: dagger.internal.Provider<AppComponent>
) : Factory<SubscriptionsProvider> {
  val appComponentProvider: Provider<AppComponent> = appComponentProvider

  /**
   * Whether the subscriptions component is built anew or reused is decided by getOrCreate. A null
   * provider fails checkNotNullFromProvides, so callers never receive null.
   */
  override fun `get`(): SubscriptionsProvider {
    return Preconditions.checkNotNullFromProvides(
        SubscriptionsComponentHolder.getOrCreate(appComponentProvider.get()).getSubscriptionsProvider())
  }
}
