/*
 * Navigates to an info description screen about the subscription limit; title, body and button
 * label are read from the localization provider each time the action runs, so they follow the
 * current localization rather than values fixed at construction.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.info.api.InfoDescriptionArgs
import ru.zenrolio.navigation.core.AppScreen

internal class LimitSumInfoAction(
    private val viewModel: PaymentsViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.navigationDelegate.navigateTo(
            AppScreen.InfoDescription(
                args = InfoDescriptionArgs(
                    title = viewModel.localizationProvider.getString(R.string.subscriptions_limit_info_title),
                    description = viewModel.localizationProvider.getString(R.string.subscriptions_limit_info_content),
                    buttonLabel = viewModel.localizationProvider.getString(R.string.subscriptions_limit_info_button),
                )
            )
        )
    }
}
