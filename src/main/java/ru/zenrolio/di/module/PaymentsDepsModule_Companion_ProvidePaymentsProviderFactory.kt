/*
 * Provides the PaymentsProvider by passing the AppComponent to PaymentsComponentHolder.getOrCreate
 * and taking the provider from the component it returns.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.di.AppComponent
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.payments.impl.di.PaymentsComponentHolder

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PaymentsDepsModule_Companion_ProvidePaymentsProviderFactory(
  appComponentProvider: dagger.internal.Provider<AppComponent>
) : Factory<PaymentsProvider> {
  val appComponentProvider: Provider<AppComponent> = appComponentProvider

  /**
   * Whether the payments component is created or reused is decided inside getOrCreate. A null
   * provider fails checkNotNullFromProvides.
   */
  override fun `get`(): PaymentsProvider {
    return Preconditions.checkNotNullFromProvides(
        PaymentsComponentHolder.getOrCreate(appComponentProvider.get()).getPaymentsProvider())
  }
}
