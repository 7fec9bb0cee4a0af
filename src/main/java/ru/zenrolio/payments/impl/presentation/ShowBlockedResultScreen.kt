package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle

/**
 * Shows a red result screen with the blocked icon and localized title, subtitle and button text.
 * The button carries ResultButtonAction.ORDERS.
 */
private suspend fun PaymentsViewModel.showBlockedResultScreen() {
    navigationDelegate.pushScreen(
        AppScreen.Result(
            ResultArgs(
                color = ResultColor.RED,
                titleTegOne = ResultContentIcon.BLOCKED,
                title = localizationProvider.getString(R.string.result_subscription_blocked_title),
                subtitle = localizationProvider.getString(R.string.result_subscription_blocked_description),
                buttonTegOne = localizationProvider.getString(R.string.result_blocked_button),
                altTitleTextStyle = ResultTextStyle.LARGE_CENTER,
                subtitleTextStyle = ResultTextStyle.SMALL_CENTER,
                action = ResultButtonAction.ORDERS
            )
        )
    )
}
