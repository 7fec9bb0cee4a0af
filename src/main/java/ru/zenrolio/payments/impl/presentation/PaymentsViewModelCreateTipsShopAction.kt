/*
 * Toggles the shop tips card, which is keyed by the QR option rather than a shop option, and
 * rebuilds the screen rows from the shop tips.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.mvvm.core.value
import ru.zenrolio.ui.views.items.PaymentsHowToPayView

/** Создание RowsAction `PaymentsViewModel.createTipsShop` — toggle shop tips card. */
internal class PaymentsViewModelCreateTipsShopAction(
    private val itemSelected: PaymentsHowToPayView.PaymentOptions?,
    private val model: PaymentsViewModel,
) : () -> Unit {
    override fun invoke() {
        val result = if (itemSelected == PaymentsHowToPayView.PaymentOptions.QR) {
            null
        } else {
            PaymentsHowToPayView.PaymentOptions.QR
        }
        val tipsShop = model.advices?.tips?.shop?.items?.filterNotNull() ?: emptyList()
        // With no current screen data, the safe call skips building the rows and null is written
        // back.
        model.screenData.value = model.screenData.value?.withRows(
            model.createHowToPayItems(tipsShop, result)
        )
    }
}
