/*
 * Opens the result screen in its blocked-subscription form, with a red color, the blocked icon,
 * localized title, description and button text, a large centered header and small centered
 * content.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle

/**
 * Navigates through navigationDelegate, and the result screen's button carries the ORDERS action.
 */
internal fun PaymentsViewModel.showBlockedResultScreen() {
    navigationDelegate.navigateTo(
        AppScreen.Result(
            ResultArgs(
                resultColor = ResultColor.RED,
                resultContentIcon = ResultContentIcon.BLOCKED,
                headerText = localizationProvider.getString(R.string.result_subscription_blocked_title),
                contentText = localizationProvider.getString(R.string.result_subscription_blocked_description),
                buttonText = localizationProvider.getString(R.string.result_blocked_button),
                headerTextStyle = ResultTextStyle.LARGE_CENTER,
                contentTextStyle = ResultTextStyle.SMALL_CENTER,
                buttonAction = ResultButtonAction.ORDERS
            )
        )
    )
}
