package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.subscriptions.api.model.PremiumBannerModel

/**
 * Class to clicking the button on a banner with the `canceled` purchase status.
 * @param [viewModel] is for handling purchase button action.
 * @param [banner] is for using banner button.
 */
internal class CanceledStatusButtonClick(
    private val banner: PremiumBannerModel,
    private val viewModel: PaymentsViewModel,
) : () -> Unit {
    override fun invoke() {
        // Without a first button the click does nothing; only that button's action is handled.
        banner.firstButton?.let { viewModel.handleButtonAction(it.action) }
    }
}
