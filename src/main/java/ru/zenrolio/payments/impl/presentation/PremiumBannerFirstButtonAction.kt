/*
 * Forwards the banner's first button action to handleButtonAction; when the banner has no first
 * button, nothing happens.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.subscriptions.api.model.PremiumBannerModel

internal class PremiumBannerFirstButtonAction(
    private val banner: PremiumBannerModel,
    private val viewModel: PaymentsViewModel
) : () -> Unit {

    override fun invoke() {
        banner.firstButton?.let { viewModel.handleButtonAction(it.action) }
    }
}
