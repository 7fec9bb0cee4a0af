/*
 * Dagger graph for the payments feature. It is built from the host's PaymentsDeps through Factory
 * and injects PaymentsFragment. It also exposes PaymentsProvider, and the @Singleton bindings from
 * its three modules are shared within each component instance.
 */
package ru.zenrolio.payments.impl.di

import dagger.Component
import ru.zenrolio.payments.api.PaymentsDeps
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.payments.impl.presentation.PaymentsFragment
import javax.inject.Singleton

@Component(
    dependencies = [
        PaymentsDeps::class
    ],
    modules = [
        PaymentsModule::class,
        PaymentsRepositoryModule::class,
        PaymentsViewModelModule::class,
    ]
)
@Singleton
internal interface PaymentsComponent {

    fun inject(fragment: PaymentsFragment)

    fun getPaymentsProvider(): PaymentsProvider

    @Component.Factory
    interface Factory {
        fun create(dependencies: PaymentsDeps): PaymentsComponent
    }
}
