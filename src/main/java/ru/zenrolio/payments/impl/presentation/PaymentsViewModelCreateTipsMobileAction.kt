/*
 * Toggles the mobile tips card: when invoked, it flips the mobile option open or closed and
 * rebuilds the screen rows from the mobile tips.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.mvvm.core.value
import ru.zenrolio.ui.views.items.PaymentsHowToPayView

/** Создание RowsAction `PaymentsViewModel.createTipsMobile` — toggle mobile tips card. */
internal class PaymentsViewModelCreateTipsMobileAction(
    private val itemSelected: PaymentsHowToPayView.PaymentOptions?,
    private val model: PaymentsViewModel,
) : () -> Unit {
    override fun invoke() {
        val result = if (itemSelected == PaymentsHowToPayView.PaymentOptions.MOBILE) {
            null
        } else {
            PaymentsHowToPayView.PaymentOptions.MOBILE
        }
        // A null anywhere in the chain yields an empty list, and null items are dropped before the
        // rows are built.
        val tipsMobile = model.advices?.tips?.mobile?.items?.filterNotNull() ?: emptyList()
        model.screenData.value = model.screenData.value?.withRows(
            model.createHowToPayItems(tipsMobile, result)
        )
    }
}
