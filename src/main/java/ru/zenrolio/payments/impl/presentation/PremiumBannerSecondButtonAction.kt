/*
 * Forwards the banner's second button action to handleButtonAction; when the banner has no second
 * button, nothing happens.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.subscriptions.api.model.PremiumBannerModel

internal class PremiumBannerSecondButtonAction(
    private val banner: PremiumBannerModel,
    private val viewModel: PaymentsViewModel
) : () -> Unit {

    override fun invoke() {
        banner.secondButton?.let { viewModel.handleButtonAction(it.action) }
    }
}
