/*
 * Caches one PaymentsComponent in a companion property so that repeated getOrCreate calls reuse
 * the same graph. Once a component exists, the dependencies argument is ignored.
 */
package ru.zenrolio.payments.impl.di

import ru.zenrolio.payments.api.PaymentsDeps

internal class PaymentsComponentHolder {

    companion object {
        /**
         * Setting this back to null makes the next getOrCreate build a fresh graph.
         */
        var component: PaymentsComponent? = null
        fun getOrCreate(dependencies: PaymentsDeps): PaymentsComponent {
            return component ?: run {
                DaggerPaymentsComponent.factory()
                    .create(dependencies)
                    .also { component = it }
            }
        }
    }
}
