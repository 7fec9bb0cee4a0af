/*
 * Toggles the desktop tips card: when invoked, it flips the desktop option open or closed and
 * rebuilds the screen rows from the desktop tips.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.mvvm.core.value
import ru.zenrolio.ui.views.items.PaymentsHowToPayView

/** Создание RowsAction `PaymentsViewModel.createTipsDesktop` — toggle desktop tips card. */
internal class PaymentsViewModelCreateTipsDesktopAction(
    private val itemSelected: PaymentsHowToPayView.PaymentOptions?,
    private val model: PaymentsViewModel,
) : () -> Unit {
    override fun invoke() {
        // An already open DESKTOP card closes to null; any other prior selection, including null,
        // opens DESKTOP.
        val result = if (itemSelected == PaymentsHowToPayView.PaymentOptions.DESKTOP) {
            null
        } else {
            PaymentsHowToPayView.PaymentOptions.DESKTOP
        }
        val tipsDesktop = model.advices?.tips?.desktop?.items?.filterNotNull() ?: emptyList()
        model.screenData.value = model.screenData.value?.withRows(
            model.createHowToPayItems(tipsDesktop, result)
        )
    }
}
